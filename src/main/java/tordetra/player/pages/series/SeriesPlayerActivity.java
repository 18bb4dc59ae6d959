package tordetra.player.pages.series;

import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a series' episodes on a television (the intent's EXTRA_EPISODES from EXTRA_INDEX), with a clock; progress is TaskRunnable case 12.
 */
public class SeriesPlayerActivity extends PlayerActivity {
    public SeriesPlayerActivity() {
        super(12, R.layout.activity_tv_player);
    }
}
