package app.ui.lists;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * A row gaining focus reports its item and position to the adapter's actionHandler. kind 1 is
 * the episode row, 2 the episode card, 5 the channel row.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final ContentAdapter adapter;
    public final Object item;
    public final int position;
    public final BaseViewHolder holder;
    public final int kind;

    public ItemFocusListener(final ContentAdapter adapter, final Object item, final int position, final BaseViewHolder holder, final int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    public ItemFocusListener(final ContentAdapter adapter, final BaseViewHolder holder, final Object item, final int position, final int kind) {
        this(adapter, item, position, holder, kind);
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            this.adapter.actionHandler.invoke(this.item, this.position);
        }
    }
}
