package app.ui.lists;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * A focus change is not a pick: it reports nothing to the adapter's actionHandler. The focused
 * row's title is selected, so that it runs as a marquee, and unselected on blur. kind 1 is the
 * episode row, 2 the episode card, 5 the channel row.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final BaseViewHolder holder;
    public final int kind;

    // The adapter, item and position that ContentAdapter hands in are not needed by a focus change.
    public ItemFocusListener(final ContentAdapter adapter, final Object item, final int position, final BaseViewHolder holder, final int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public ItemFocusListener(final ContentAdapter adapter, final BaseViewHolder holder, final Object item, final int position, final int kind) {
        this(adapter, item, position, holder, kind);
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final TextView title;
        switch (this.kind) {
            case 1:
                title = ((EpisodeDetailHolder) this.holder).titleText;
                break;
            case 2:
                title = ((EpisodeCardHolder) this.holder).titleText;
                break;
            default:
                title = ((ChannelHolder) this.holder).nameText;
                break;
        }
        title.setSelected(hasFocus);
    }
}
