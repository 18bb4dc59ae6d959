package app.ui.lists;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;
import tordetra.player.R;

/**
 * A credit card: the card (the row itself) and the credit's name.
 */
public final class CreditHolder extends BaseViewHolder {
    public final View cardView;
    public final TextView nameText;

    public CreditHolder(final View view) {
        super(view);
        this.cardView = view;
        this.nameText = view.findViewById(R.id.gsfrg);
    }
}
