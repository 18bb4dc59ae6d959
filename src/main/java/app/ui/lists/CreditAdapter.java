/*
 * Binds each MovieCreditModel's name into a CreditHolder card. It attaches a focus listener and a
 * touch listener, each given this adapter, the holder, the credit and its position.
 */
package app.ui.lists;

import android.view.ViewGroup;

import java.util.List;

import credits.CreditNavigator;
import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import tordetra.player.R;
import tordetra.player.models.MovieCreditModel;
import views.ViewInflater;

/**
 * A film's credit cards. Focusing or touching a card shows that credit through the navigator.
 */
public final class CreditAdapter extends BaseListAdapter {
    public final List credits;
    public final CreditNavigator navigator;

    public CreditAdapter(final List credits, final CreditNavigator navigator) {
        this.credits = credits;
        this.navigator = navigator;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no cards.
        return (this.credits == null) ? 0 : this.credits.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemViewType) {
        return new CreditHolder(ViewInflater.inflate(viewGroup, R.layout.item_credit, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final CreditHolder creditHolder = (CreditHolder) holder;
        // The list is untyped, so every entry must be a MovieCreditModel.
        final MovieCreditModel credit = (MovieCreditModel) this.credits.get(position);
        creditHolder.nameText.setText(credit.getName());
        // Both listeners are replaced at each bind, so a recycled card reports its new credit and
        // position.
        creditHolder.cardView.setOnFocusChangeListener(new CreditFocusListener(this, creditHolder, credit, position));
        creditHolder.cardView.setOnTouchListener(new CreditTouchListener(this, creditHolder, credit, position));
    }
}
