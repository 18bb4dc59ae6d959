package app.dialog;

import static app.dialog.Dialogs.click;
import static app.dialog.Dialogs.press;
import static app.dialog.Dialogs.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.t0_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import playback.PlayerActivity;
import tordetra.player.R;
import tordetra.player.models.SubtitleModel;
import tordetra.player.pages.movie.MoviePlayerActivity;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;
import tracks.TrackSelectListener;

@RunWith(RobolectricTestRunner.class)
public class PlayerDialogsTest {
    private static <T extends PlayerActivity> T start(Class<T> type, String extra, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
    }

    private static void pressLastControl(PlayerActivity activity) {
        ViewGroup controls = activity.findViewById(R.id.controls);
        press(controls.getChildAt(controls.getChildCount() - 1));
    }

    private static TrackGroup texts(String... ids) {
        Format[] formats = new Format[ids.length];
        for (int i = 0; i < ids.length; i++) {
            formats[i] = new Format.Builder().setId(ids[i]).setSampleMimeType(MimeTypes.TEXT_VTT).build();
        }
        return new TrackGroup(formats);
    }

    @Test
    public void episodePickPlaysThatEpisodeAndTheCurrentOneOnlyCloses() {
        SeriesMobilePlayerActivity activity = start(SeriesMobilePlayerActivity.class, PlayerActivity.EXTRA_EPISODES,
                "[{\"url\":\"http://e/0\"},{\"url\":\"http://e/1\"},{\"url\":\"http://e/2\"}]");
        pressLastControl(activity);
        click(activity.episodeDialog.recyclerView, 2);
        assertFalse(activity.episodeDialog.isAdded());
        MediaItem playing = activity.player.getCurrentMediaItem();
        assertEquals("http://e/2", playing.localConfiguration.uri.toString());
        pressLastControl(activity);
        click(activity.episodeDialog.recyclerView, 2);
        assertFalse(activity.episodeDialog.isAdded());
        assertSame(playing, activity.player.getCurrentMediaItem());
    }

    @Test
    public void trackPickSelectsTheFlatRowsGroupAndTrackOrTurnsSubtitlesOff() {
        MoviePlayerActivity movie = start(MoviePlayerActivity.class, PlayerActivity.EXTRA_URL, "http://m/film");
        t0_2 groups = new t0_2(new TrackGroupArray(texts("a", "b"), texts("c", "d", "e")));
        TrackSelectDialog dialog = new TrackSelectDialog();
        dialog.trackListener = new TrackSelectListener(0, groups, movie, new ArrayList(List.of("a", "b", "c", "d", "e", "off")));
        click(show(movie, dialog).recyclerView, 3);
        assertFalse(dialog.isAdded());
        assertEquals(List.of(1), movie.player.getTrackSelectionParameters().overrides.get(groups.a(1)).trackIndices);
        new ResultDispatcher(dialog, 8).invoke(1, true);
        assertEquals(List.of(1), movie.player.getTrackSelectionParameters().overrides.get(groups.a(0)).trackIndices);

        SeriesPlayerActivity series = start(SeriesPlayerActivity.class, PlayerActivity.EXTRA_URL, "http://s/episode");
        pressLastControl(series);
        TrackSelectDialog seriesDialog = (TrackSelectDialog) series.getSupportFragmentManager().findFragmentByTag("subtitles");
        click(seriesDialog.recyclerView, seriesDialog.trackListener.labels.size() - 1);
        assertTrue(series.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void fetchedSubtitlePickRequestsTheFirstFileWithTheAccountsToken() throws Exception {
        MoviePlayerActivity movie = start(MoviePlayerActivity.class, PlayerActivity.EXTRA_URL, "http://m/film");
        ArrayList subtitles = new Gson().fromJson("[{\"attributes\":{\"files\":[{\"file_id\":5}]}},{\"attributes\":{\"files\":[]}}]",
                new TypeToken<ArrayList<SubtitleModel.DataModel>>() {}.getType());
        TrackSelectDialog dialog = new TrackSelectDialog();
        dialog.trackListener = new TrackSelectListener(1, subtitles, movie, new ArrayList(List.of("en", "fr", "off")));
        click(show(movie, dialog).recyclerView, 0);
        assertNull(ShadowToast.getLatestToast());
        ResultDispatcher pick = new ResultDispatcher(dialog, 8);
        pick.invoke(1, true);
        assertEquals("No subtitle", ShadowToast.getTextOfLatestToast());
        movie.accountStore.preferences.edit().putString("account", "{\"token\":\"t\"}").commit();
        pick.invoke(0, true);
        for (int i = 0; i < 300 && !"Subtitle download failed".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            Dialogs.idle();
        }
        assertEquals("Subtitle download failed", ShadowToast.getTextOfLatestToast());

        movie.onResponse(new JSONObject().put("link", "http://files/film.srt"));
        assertEquals("http://files/film.srt", movie.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.toString());
    }
}
