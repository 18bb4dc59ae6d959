package app.ui.lists;

import android.view.View;

/**
 * A row click: reports the row's item and position to the adapter's actionHandler. kind names the
 * row kind (2 episode rows, 3 episode cards, 5 season cards, 8 channel rows); all report alike.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemClickHandler(final ContentAdapter adapter, final Object item, final int position, final int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.actionHandler.invoke(this.item, this.position);
    }
}
