package credits;

import tordetra.player.pages.movie.MovieCreditActivity;

/**
 * Hands the credit that a card picks to the credits screen.
 */
public final class CreditNavigator {
    public final MovieCreditActivity activity;

    public CreditNavigator(MovieCreditActivity activity) {
        this.activity = activity;
    }
}
