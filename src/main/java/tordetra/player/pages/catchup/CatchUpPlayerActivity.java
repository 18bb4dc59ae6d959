package tordetra.player.pages.catchup;

import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a catch-up recording (the intent's EXTRA_URL); progress is TaskRunnable case 7.
 */
public class CatchUpPlayerActivity extends PlayerActivity {
    public CatchUpPlayerActivity() {
        super(7, R.layout.activity_player);
    }
}
