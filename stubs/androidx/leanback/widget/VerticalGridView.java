// Stand-in for leanback's VerticalGridView: a vertical BaseGridView.
package androidx.leanback.widget;

import android.content.Context;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        super(context);
    }
}
