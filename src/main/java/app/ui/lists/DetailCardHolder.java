/*
 * Holder for a card with two text lines, an icon and a badge; the constructor leaves all four
 * views null for the creating code to assign.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class DetailCardHolder extends BaseViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView iconView;
    public ImageView badgeView;

    public DetailCardHolder(final View view) {
        super(view);
    }
}
