package app.ui.lists;

import android.view.View;

import tordetra.player.models.EPGChannel;

/**
 * A long click on a channel row reports the channel and its position to the adapter's
 * actionHandler and consumes the click. kind 0 is the only kind.
 */
public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final ContentAdapter adapter;
    public final EPGChannel channel;
    public final int position;
    public final int kind;

    public ChannelLongClickListener(final ContentAdapter adapter, final EPGChannel channel, final int position, final int kind) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.adapter.actionHandler.invoke(this.channel, this.position);
        return true;
    }
}
