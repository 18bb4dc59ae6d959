/*
 * Episode card holder; ContentAdapter fills its title, poster and badge after construction and
 * binds it for view type 1.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class EpisodeCardHolder extends BaseViewHolder {
    public TextView titleText;
    public ImageView posterView;
    public ImageView badgeView;

    public EpisodeCardHolder(final View view) {
        super(view);
    }
}
