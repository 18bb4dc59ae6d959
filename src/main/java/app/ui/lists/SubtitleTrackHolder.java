/*
 * Row holder for one subtitle track; its check view stays null until the creating code assigns it.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckedTextView;

import recycler.BaseViewHolder;

public final class SubtitleTrackHolder extends BaseViewHolder {
    public CheckedTextView checkedText;

    public SubtitleTrackHolder(final View view) {
        super(view);
    }
}
