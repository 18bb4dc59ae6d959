package tordetra.player.pages.movie;

import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a film on a television (the intent's EXTRA_URL), with a clock; progress is TaskRunnable case 10.
 */
public class MoviePlayerActivity extends PlayerActivity {
    public MoviePlayerActivity() {
        super(10, R.layout.activity_tv_player);
    }
}
