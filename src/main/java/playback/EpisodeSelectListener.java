package playback;

import tordetra.player.pages.series.SeriesMobilePlayerActivity;

/**
 * Where an episode pick goes: the mobile series player that opened the episode list.
 */
public final class EpisodeSelectListener {
    public final SeriesMobilePlayerActivity activity;

    public EpisodeSelectListener(SeriesMobilePlayerActivity activity) {
        this.activity = activity;
    }
}
