package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * An episode row. Fields stay null until ContentAdapter assigns them after construction.
 */
public final class EpisodeDetailHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView episodeText;
    public ImageView badgeView;
    public ImageView posterView;
    public TextView durationText;

    public EpisodeDetailHolder(final View view) {
        super(view);
    }
}
