package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * A channel row. Fields stay null until ContentAdapter assigns them after construction.
 */
public final class ChannelHolder extends BaseViewHolder {
    public TextView nameText;
    public TextView numberText;
    public ImageView logoView;
    public ImageView favoriteIcon;
    public ImageView catchupIcon;
    public ImageView lockIcon;
    public ImageView playIcon;

    public ChannelHolder(final View view) {
        super(view);
    }
}
