package tordetra.player.pages.movie;

import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a film on a phone (the intent's EXTRA_URL); progress is TaskRunnable case 9.
 */
public class MovieMobilePlayerActivity extends PlayerActivity {
    public MovieMobilePlayerActivity() {
        super(9, R.layout.activity_player);
    }
}
