/*
 * Holder that looks up its own icon and label views in the constructor, so unlike the other
 * holders here its fields are final and set before any bind.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tordetra.player.R;
import recycler.BaseViewHolder;

public final class IconLabelHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final TextView labelText;

    public IconLabelHolder(final View view) {
        super(view);
        this.iconView = (ImageView)view.findViewById(R.id.icon);
        this.labelText = (TextView)view.findViewById(R.id.gsfrg);
    }
}
