/*
 * Row holder for one audio track; the constructor leaves its check view null for the creating code
 * to assign.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckedTextView;

import recycler.BaseViewHolder;

public final class AudioTrackHolder extends BaseViewHolder {
    public CheckedTextView checkedText;

    public AudioTrackHolder(final View view) {
        super(view);
    }
}
