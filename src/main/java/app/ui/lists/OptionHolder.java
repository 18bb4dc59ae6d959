package app.ui.lists;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * An option row; FocusListener kind 3 swaps its background on focus.
 */
public final class OptionHolder extends BaseViewHolder {
    public OptionHolder(final View view) {
        super(view);
    }
}
