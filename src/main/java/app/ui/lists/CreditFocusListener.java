/*
 * Reacts to focus on a credit card. Gaining focus enlarges the card, marks its name selected and
 * has the adapter's navigator activity show that credit. Losing focus shrinks the card and
 * restores the plain background.
 */
package app.ui.lists;

import android.view.View;

import tordetra.player.R;
import tordetra.player.models.MovieCreditModel;

import credits.CreditNavigator;

/**
 * Focused cards scale to 1.0 and unfocused ones to 0.95, which is 5% smaller.
 */
public final class CreditFocusListener implements View.OnFocusChangeListener {
    public final CreditHolder holder;

    public final CreditAdapter adapter;
    public final MovieCreditModel credit;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final CreditAdapter creditAdapter = this.adapter;
        creditAdapter.getClass();
        final CreditHolder creditHolder = this.holder;
        // Focus alone, with no click, is enough to show the credit, so moving focus across cards
        // updates the shown credit at each step.
        if (hasFocus) {
            creditHolder.cardView.setScaleX(1.0f);
            creditHolder.cardView.setScaleY(1.0f);
            creditHolder.nameText.setSelected(true);
            creditHolder.cardView.setBackgroundResource(R.drawable.card_background_light_focused_bg);
            final CreditNavigator creditNavigator = creditAdapter.navigator;
            final MovieCreditModel credit = this.credit;
            creditNavigator.getClass();
            creditNavigator.activity.showCredit(credit);
            return;
        }
        creditHolder.cardView.setScaleX(0.95f);
        creditHolder.cardView.setScaleY(0.95f);
        creditHolder.nameText.setSelected(false);
        creditHolder.cardView.setBackgroundResource(R.drawable.card_background_light_nonfocus_bg);
    }

    /**
     * The index argument is accepted but not stored.
     */
    public CreditFocusListener(final CreditAdapter adapter, final CreditHolder holder, final MovieCreditModel credit, final int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.credit = credit;
    }
}
