package playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.tasks.TaskRunnable;


import java.util.ArrayList;

import tordetra.player.R;
import tordetra.player.models.EpisodeModel;

/**
 * What the player screens share: an ExoPlayer on the screen's video surface, the position,
 * duration and progress texts that progressUpdater (the TaskRunnable case of the screen) refreshes
 * each second while a stream plays, and the player's release when the screen is destroyed. The
 * starting intent carries the stream's EXTRA_URL, or a series' EXTRA_EPISODES (a JSON list of
 * EpisodeModel) and the EXTRA_INDEX to start at.
 */
public abstract class PlayerActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url", EXTRA_EPISODES = "episodes", EXTRA_INDEX = "index";

    public Player player;
    public TextView positionText, durationText, clockText;
    public ProgressBar progressBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressUpdater;
    public PlayerPrefs prefs;
    public int subtitleIndex = -1;
    public ArrayList<EpisodeModel> episodes;
    public int episodeIndex;

    private final int layout;

    protected PlayerActivity(int updaterCase, int layout) {
        this.layout = layout;
        this.progressUpdater = new TaskRunnable(updaterCase, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        prefs = new PlayerPrefs(this);
        positionText = findViewById(R.id.position_text);
        durationText = findViewById(R.id.duration_text);
        clockText = findViewById(R.id.clock_text);
        progressBar = findViewById(R.id.progress_bar);
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.setVideoSurfaceView((SurfaceView) findViewById(R.id.video_view));
        player = exoPlayer;
        String episodesJson = getIntent().getStringExtra(EXTRA_EPISODES);
        if (episodesJson == null) {
            play(getIntent().getStringExtra(EXTRA_URL));
        } else {
            episodes = new Gson().fromJson(episodesJson, new TypeToken<ArrayList<EpisodeModel>>() { }.getType());
            episodeIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
            playEpisode(episodeIndex);
        }
    }

    public void playEpisode(int index) {
        play(episodes.get(index).getUrl());
    }

    public void stopPlayback() {
        handler.removeCallbacks(progressUpdater);
        player.stop();
    }

    /** Plays the stream at url from its start and polls the progress while it plays. */
    public void play(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    /**
     * Shows the subtitle track `track` of group `group`; group -1 turns the subtitles off.
     */
    public void selectSubtitleTrack(TrackGroupArray groups, int group, int track) {
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        if (group < 0) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(new TrackSelectionOverride(groups.get(group), track));
        }
        player.setTrackSelectionParameters(builder.build());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
