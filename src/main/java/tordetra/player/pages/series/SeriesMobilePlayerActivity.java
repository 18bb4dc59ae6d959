/*
 * Plays a series on a phone through the shared player base. It adds an Episodes button to the
 * controls, which opens an episode list dialog; picks from that dialog go to an
 * EpisodeSelectListener bound to this activity.
 */
package tordetra.player.pages.series;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import app.dialog.EpisodeListDialog;
import playback.EpisodeSelectListener;
import playback.PlayerActivity;

import tordetra.player.R;

/**
 * Plays a series' episodes on a phone (the intent's EXTRA_EPISODES from EXTRA_INDEX); progress is TaskRunnable case 11.
 */
public class SeriesMobilePlayerActivity extends PlayerActivity {
    public EpisodeListDialog episodeDialog;

    public SeriesMobilePlayerActivity() {
        // 11 is the TaskRunnable case for this player's progress; no other player shown here uses
        // it.
        super(11, R.layout.activity_player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base must build the layout first, because the button is added to its R.id.controls
        // view.
        super.onCreate(savedInstanceState);
        Button episodes = new Button(this);
        episodes.setText("Episodes");
        episodes.setOnClickListener(view -> {
            // Each press makes a new dialog, and episodeDialog keeps only the latest one.
            episodeDialog = new EpisodeListDialog();
            episodeDialog.title = "Episodes";
            episodeDialog.episodeListener = new EpisodeSelectListener(this);
            episodeDialog.show(getSupportFragmentManager(), "episodes");
        });
        ((ViewGroup) findViewById(R.id.controls)).addView(episodes);
    }
}
