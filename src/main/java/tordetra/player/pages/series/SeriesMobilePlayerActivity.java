package tordetra.player.pages.series;

import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a series' episodes on a phone (the intent's EXTRA_EPISODES from EXTRA_INDEX); progress is TaskRunnable case 11.
 */
public class SeriesMobilePlayerActivity extends PlayerActivity {
    public SeriesMobilePlayerActivity() {
        super(11, R.layout.activity_player);
    }
}
