/*
 * Gives credit cards the same look on touch that CreditFocusListener gives on focus. A press
 * enlarges and highlights the card. A release also shows the credit through the adapter's
 * navigator activity. A cancelled gesture returns the card to its smaller unfocused look.
 */
package app.ui.lists;

import android.view.MotionEvent;
import android.view.View;

import tordetra.player.R;
import tordetra.player.models.MovieCreditModel;

import credits.CreditNavigator;

/**
 * Mirrors CreditFocusListener for touch, so pressing looks the same as focusing.
 */
public final class CreditTouchListener implements View.OnTouchListener {
    public final CreditHolder holder;
    public final CreditAdapter adapter;
    public final MovieCreditModel credit;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final CreditAdapter creditAdapter = this.adapter;
        creditAdapter.getClass();
        final int action = motionEvent.getAction();
        final CreditHolder creditHolder = this.holder;
        // ACTION_CANCEL restores the unfocused look.
        if (action == MotionEvent.ACTION_CANCEL) {
            creditHolder.cardView.setScaleX(0.95f);
            creditHolder.cardView.setScaleY(0.95f);
            creditHolder.nameText.setSelected(false);
            creditHolder.cardView.setBackgroundResource(R.drawable.card_background_light_nonfocus_bg);
        }
        // Returning true for ACTION_DOWN consumes the press, which makes the framework keep
        // delivering this gesture's later events, including the ACTION_UP handled below.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            creditHolder.cardView.setScaleX(1.0f);
            creditHolder.cardView.setScaleY(1.0f);
            creditHolder.nameText.setSelected(true);
            creditHolder.cardView.setBackgroundResource(R.drawable.card_background_light_focused_bg);
            return true;
        }
        // After showing the credit, ACTION_UP still returns false, leaving that event unconsumed.
        // ACTION_MOVE and other actions fall through with no change.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            creditHolder.cardView.setScaleX(1.0f);
            creditHolder.cardView.setScaleY(1.0f);
            creditHolder.nameText.setSelected(true);
            creditHolder.cardView.setBackgroundResource(R.drawable.card_background_light_focused_bg);
            final CreditNavigator creditNavigator = creditAdapter.navigator;
            final MovieCreditModel credit = this.credit;
            creditNavigator.getClass();
            creditNavigator.activity.showCredit(credit);
        }
        return false;
    }

    /**
     * The index argument is accepted but not stored.
     */
    public CreditTouchListener(final CreditAdapter adapter, final CreditHolder holder, final MovieCreditModel credit, final int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.credit = credit;
    }
}
