/*
 * Card holder with a title and poster but no badge; ContentAdapter fills both fields for view type
 * 2.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class SimpleCardHolder extends BaseViewHolder {
    public TextView titleText;
    public ImageView posterView;

    public SimpleCardHolder(final View view) {
        super(view);
    }
}
