package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ContentAdapter;
import playback.EpisodeSelectListener;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;

/**
 * The episodes of the mobile series player, the playing one marked; a pick is handled by
 * ResultDispatcher.
 */
public class EpisodeListDialog extends ListDialog {
    public EpisodeSelectListener episodeListener;

    @Override
    RecyclerView.Adapter adapter() {
        SeriesMobilePlayerActivity activity = this.episodeListener.activity;
        ContentAdapter adapter = new ContentAdapter(0);
        adapter.context = activity;
        adapter.items = activity.episodes;
        adapter.selectedPosition = activity.episodeIndex;
        adapter.actionHandler = new ResultDispatcher(this, 2);
        return adapter;
    }
}
