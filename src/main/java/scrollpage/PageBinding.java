package scrollpage;

import android.view.View;
import android.widget.ScrollView;

/**
 * The views of a scrolling page: the scroll view and the content it scrolls.
 */
public final class PageBinding {
    public final ScrollView scrollView;
    public final View contentView;

    public PageBinding(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.contentView = scrollView.getChildAt(0);
    }
}
