/*
 * A Subtitles button added to the controls opens a TrackSelectDialog. The dialog's choice goes to
 * a TrackSelectListener built with trackKind, the text groups and the labels. An ApiRequest answer
 * reloads the playing item with one downloaded subtitle, at the current position.
 */
package playback;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.TrackGroupArray;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.TrackSelectDialog;
import network.ApiRequest;
import prefs.UserDataStore;
import tordetra.player.R;
import tordetra.player.app.MyApp;
import tracks.TrackSelectListener;

/**
 * A television player with subtitles: its Subtitles button lists the player's own text tracks in
 * a TrackSelectDialog (trackKind 0 movie, 2 series), and as an ApiRequest's listener it adds a
 * downloaded subtitle file to what it plays.
 */
public abstract class SubtitlePlayerActivity extends PlayerActivity implements ApiRequest.Listener {
    public UserDataStore accountStore;
    private final int trackKind;

    protected SubtitlePlayerActivity(int updaterCase, int layout, int trackKind) {
        super(updaterCase, layout);
        this.trackKind = trackKind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and builds the player, so the controls view and the
        // player both exist below.
        super.onCreate(savedInstanceState);
        accountStore = new UserDataStore(this);
        Button subtitles = new Button(this);
        subtitles.setText("Subtitles");
        subtitles.setOnClickListener(view -> showSubtitleTracks());
        ((ViewGroup) findViewById(R.id.controls)).addView(subtitles);
    }

    /** Lists every text track of every group, then a row that turns subtitles off. */
    public void showSubtitleTracks() {
        ArrayList<TrackGroup> groups = new ArrayList<>();
        ArrayList labels = new ArrayList();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT) {
                // Groups are added once per text group but labels once per track, so two groups of
                // two tracks give 2 groups and 4 labels.
                groups.add(group.getMediaTrackGroup());
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    // The fallback number counts labels across all groups, so the third unnamed
                    // track overall becomes "Track 3".
                    labels.add(format.label != null ? format.label : format.language != null ? format.language : "Track " + (labels.size() + 1));
                }
            }
        }
        // The off row comes last, at an index equal to the number of text tracks.
        labels.add(MyApp.languageModel.getNo_subtitle());
        TrackSelectDialog dialog = new TrackSelectDialog();
        dialog.title = "Subtitles";
        dialog.selectedIndex = subtitleIndex;
        dialog.trackListener = new TrackSelectListener(trackKind, new TrackGroupArray(groups.toArray(new TrackGroup[0])), this, labels);
        dialog.show(getSupportFragmentManager(), "subtitles");
    }

    /** The answer's link is the subtitle file: it joins the playing item where it is. */
    @Override
    public void onResponse(JSONObject answer) {
        // optString gives an empty string when the answer has no link.
        String link = answer.optString("link");
        // A link ending in .vtt is loaded as WebVTT, and any other link as SubRip.
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(link))
                .setMimeType(link.endsWith(".vtt") ? MimeTypes.TEXT_VTT : MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
        // The new item carries only this subtitle, which replaces any earlier side-loaded list.
        MediaItem item = player.getCurrentMediaItem().buildUpon().setSubtitleConfigurations(Collections.singletonList(subtitle)).build();
        // Text tracks are enabled again, because selectSubtitleTrack with group -1 disables them.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build());
        // Passing the current position keeps the playback place; prepare then loads the rebuilt
        // item.
        player.setMediaItem(item, player.getCurrentPosition());
        player.prepare();
    }

    @Override
    public void onFailure(Exception error) {
        Toast.makeText(getApplicationContext(), "Subtitle download failed", Toast.LENGTH_LONG).show();
    }
}
