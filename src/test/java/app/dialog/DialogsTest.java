/*
 * Drives the app's list dialogs under Robolectric: each one is shown in a host activity, its rows
 * or buttons are pressed, and the main looper is drained so that posted clicks, fragment
 * transactions and player updates finish before the assertions. show, click and press form the
 * common path: show commits the dialog and idles, click looks up a bound row and presses it, and
 * press performs the click and then idles. Most dialogs are configured by setting their fields
 * before show, while the player tests open theirs through the button appended to the player's
 * controls. The channel and resume tests share the MainController instance's realm, so they empty
 * it first.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tordetra.player.pages.MainActivityTest.remote;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.Gson;
import core.MainController;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import playback.PlayerActivity;
import prefs.UserDataStore;
import tordetra.player.R;
import tordetra.player.models.ResumeModel;
import tordetra.player.models.ResumeSeriesModel;
import tordetra.player.models.SubtitleModel;
import tordetra.player.pages.movie.MoviePlayerActivity;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;
import tracks.TrackSelectListener;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own created, started and
     * resumed FragmentActivity to host dialogs.
     */
    private final FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    private final MainController controller = MainController.getInstance();

    /**
     * DialogFragment.show only commits the transaction, so press(null) idles the looper to attach
     * the dialog and inflate its views before the caller reads fields such as recyclerView.
     */
    private static <T extends DialogFragment> T show(FragmentActivity owner, T dialog) {
        dialog.show(owner.getSupportFragmentManager(), "dialog");
        press(null);
        return dialog;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
     * must already be bound; press then runs what the click posted.
     */
    private static void click(RecyclerView list, int row) {
        press(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /**
     * Assumes each row's item view is a CheckedTextView and reads the check mark from the view,
     * not from the dialog's selection fields.
     */
    private static boolean checked(RecyclerView list, int row) {
        return ((CheckedTextView) list.findViewHolderForAdapterPosition(row).itemView).isChecked();
    }

    /**
     * A null view skips the click and only runs the main-looper tasks that are due, which is how
     * callers settle posted work.
     */
    private static void press(View view) {
        if (view != null) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the host as context and the mode before showing; the tests use mode 0 for channel
     * history and modes 1 and 2 for the two resume lists.
     */
    private ClearHistoryDialog clearHistory(int mode) {
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        dialog.context = host;
        dialog.mode = mode;
        return show(host, dialog);
    }

    /** Starts the player and presses the button that the dialog jobs add to its controls. */
    private static <T extends PlayerActivity> T start(Class<T> type, String extra, String value) {
        T activity = Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
        pressButton(activity);
        return activity;
    }

    /**
     * Relies on the dialog button being the last child of the controls layout.
     */
    private static void pressButton(PlayerActivity activity) {
        ViewGroup controls = activity.findViewById(R.id.controls);
        press(controls.getChildAt(controls.getChildCount() - 1));
    }

    @Test
    public void channelHistory() {
        // Deletes every realm object so that entries left by earlier tests on the shared
        // controller don't show up as rows.
        controller.realm.where(Object.class).findAll().deleteAllFromRealm();
        for (String name : new String[] {"One", "Two", "Three"}) {
            controller.updateChannelHistory(name, true, () -> {});
        }
        ClearHistoryDialog dialog = clearHistory(0);
        // The first select-all checks row 2 while selectedNames stays empty; after a click on row
        // 0, a second select-all unchecks row 1 and lists all three names; clicking row 1 and
        // pressing OK then leaves One and Three in the history.
        press(dialog.selectAllButton);
        assertTrue(checked(dialog.recyclerView, 2) && dialog.selectedNames.isEmpty());
        click(dialog.recyclerView, 0);
        press(dialog.selectAllButton);
        assertFalse(checked(dialog.recyclerView, 1));
        assertEquals(List.of("One", "Two", "Three"), dialog.selectedNames);
        click(dialog.recyclerView, 1);
        press(dialog.okButton);
        assertEquals(List.of("One", "Three"), controller.getChannelHistory());
        assertFalse(dialog.isAdded());
        // A fresh dialog's cancel button removes it, and with the OK dialog already gone the
        // fragment manager ends up empty.
        press(clearHistory(0).cancelButton);
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void resumeHistoriesKeepUncheckedEntriesInSelectionOrder() {
        controller.realm.where(Object.class).findAll().deleteAllFromRealm();
        List movies = new ArrayList();
        List series = new ArrayList();
        for (String name : new String[] {"Alpha", "Beta", "Gamma"}) {
            // Last positions are name length × 1000 (Alpha 5000, Beta 4000, Gamma 5000), and each
            // series model takes the length as its second value (5, 4, 5), so kept entries can be
            // told apart by number.
            movies.add(new ResumeModel(name, name, name.length() * 1000L, 9));
            series.add(new ResumeSeriesModel(name, name.length(), 2));
            controller.updateMovieResume(name, "", true, 0, 0, () -> {});
            controller.updateSeriesResume(name, true, 0, 0, () -> {});
        }
        UserDataStore store = new UserDataStore(host);
        store.saveMovieResumes(movies);
        store.saveSeriesResumes(series);
        for (int mode = 1; mode <= 2; mode++) {
            ClearHistoryDialog dialog = clearHistory(mode);
            // Row 0 is clicked twice, which leaves it as it was, so only the click on row 2
            // changes the selection before OK; both modes get the same clicks.
            click(dialog.recyclerView, 0);
            click(dialog.recyclerView, 0);
            click(dialog.recyclerView, 2);
            press(dialog.okButton);
            assertFalse(dialog.isAdded());
        }
        // Expected: Beta heads the stored movie list, the realm keeps two movie entries with 5000
        // as the second one's position, and the first series entry has season_pos 4, Beta's
        // length.
        assertEquals("Beta", ((ResumeModel) store.getMovieResumes().get(0)).getName());
        List kept = controller.realm.where(ResumeModel.class).findAll();
        assertEquals(2, kept.size());
        assertEquals(5000L, ((ResumeModel) kept.get(1)).getLast_position());
        assertEquals(4, ((ResumeSeriesModel) controller.realm.where(ResumeSeriesModel.class).findAll().get(0)).getSeason_pos());
    }

    @Test
    public void resolution() {
        ResolutionDialog dialog = new ResolutionDialog();
        // Forty labels from "0p" to "390p"; the check on row 30 needs that row bound after show,
        // and picked starts at -1 so that a missing callback fails the next assertion.
        dialog.items = new ArrayList();
        for (int i = 0; i < 40; i++) {
            dialog.items.add(i * 10 + "p");
        }
        dialog.selectedIndex = 30;
        int[] picked = {-1};
        dialog.listener = index -> picked[0] = index;
        assertTrue(checked(show(host, dialog).recyclerView, 30));
        click(dialog.recyclerView, 31);
        assertEquals(31, picked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void choicesRecordThePickAndMultiSelectKeepsCheckedNamesOnce() {
        ChoiceDialog choice = new ChoiceDialog();
        OptionDialog option = new OptionDialog();
        PickerDialog picker = new PickerDialog();
        // The three dialog types share one list, and each click is expected to store its row in
        // selectedIndex.
        choice.items = option.items = picker.items = new ArrayList(List.of("a", "b", "c"));
        click(show(host, choice).recyclerView, 2);
        click(show(host, option).recyclerView, 1);
        click(show(host, picker).recyclerView, 0);
        assertEquals(List.of(2, 1, 0), List.of(choice.selectedIndex, option.selectedIndex, picker.selectedIndex));

        MultiSelectDialog multi = new MultiSelectDialog();
        multi.itemNames = new String[] {"a", "b", "c"};
        // "b" starts checked: clicking row 0 adds a, clicking row 1 removes b, and dispatching the
        // checked result for row 2 twice adds c once, leaving a then c.
        multi.selectedNames.add("b");
        click(show(host, multi).recyclerView, 0);
        click(multi.recyclerView, 1);
        new ResultDispatcher(multi, 4).invoke(2, true);
        new ResultDispatcher(multi, 4).invoke(2, true);
        assertEquals(List.of("a", "c"), multi.selectedNames);
    }

    @Test
    public void subtitleColors() {
        // With editingTextColor true, row 1 sets yellow text; a dialog left at the default edits
        // the background, where row 4 is blue, and both hex values are read through the text
        // dialog's store.
        SubtitleColorDialog text = new SubtitleColorDialog();
        text.editingTextColor = true;
        click(show(host, text).recyclerView, 1);
        SubtitleColorDialog background = show(host, new SubtitleColorDialog());
        click(background.recyclerView, 4);
        assertEquals(Color.YELLOW, text.previewText.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) background.previewText.getBackground()).getColor());
        assertEquals("#FFFF00", text.store.preferences.getString("subtitle_color", null));
        assertEquals("#0000FF", text.store.preferences.getString("subtitle_bg_color", null));
    }

    @Test
    public void episodeListOpensOnThePlayingRowWithKeysAndOkPicks() {
        // Leaving touch mode lets rows take focus as they would under D-pad navigation.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        SeriesMobilePlayerActivity activity = Robolectric.buildActivity(SeriesMobilePlayerActivity.class, new Intent()
                .putExtra(PlayerActivity.EXTRA_EPISODES, "[{url:'e0'},{url:'e1'},{url:'e2'}]").putExtra(PlayerActivity.EXTRA_INDEX, 1)).setup().get();
        int[] playlists = {0};
        // Counts only timeline changes whose reason is a playlist change.
        activity.player.addListener(new Player.Listener() {
            public void onTimelineChanged(Timeline timeline, int reason) {
                playlists[0] += reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED ? 1 : 0;
            }
        });
        pressButton(activity);
        assertTrue(activity.episodeDialog.isAdded());
        RecyclerView list = activity.episodeDialog.recyclerView;
        // Robolectric's rows are in touch mode until attached, so the first binding can't focus
        // them as on a TV: rebind in place
        list.getAdapter().notifyItemRangeChanged(0, 3, "in place");
        press(null);
        // The view that remote returns for the root must be row 1, the EXTRA_INDEX episode, while
        // e1 plays.
        assertEquals(1, list.getChildAdapterPosition(remote(list.getRootView())));
        assertEquals("e1", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Down then center moves to row 2, which starts e2 and closes the dialog.
        remote(list.getRootView(), KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("e2", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(activity.episodeDialog.isAdded());
        // Reopening the dialog and clicking row 2, the episode already playing, also closes it;
        // over the whole test exactly one playlist change is counted.
        pressButton(activity);
        click(activity.episodeDialog.recyclerView, 2);
        assertFalse(activity.episodeDialog.isAdded());
        assertEquals(1, playlists[0]);
    }

    @Test
    public void trackPickSelectsTheFlatRowsGroupAndTrackOrTurnsSubtitlesOff() {
        MoviePlayerActivity movie = start(MoviePlayerActivity.class, PlayerActivity.EXTRA_URL, "m");
        // Groups of 2 and 3 tracks give five flat rows, 0–1 in group 0 and 2–4 in group 1,
        // followed by the "off" label; row 3 is therefore track 1 of group 1, which is the
        // override the assertion reads.
        Format text = new Format.Builder().build();
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup("0", text, text), new TrackGroup("1", text, text, text));
        TrackSelectDialog dialog = new TrackSelectDialog();
        dialog.trackListener = new TrackSelectListener(0, groups, movie, new ArrayList(List.of("a", "b", "c", "d", "e", "off")));
        click(show(movie, dialog).recyclerView, 3);
        assertFalse(dialog.isAdded());
        assertEquals(List.of(1), movie.player.getTrackSelectionParameters().overrides.get(groups.get(1)).trackIndices);

        SeriesPlayerActivity series = start(SeriesPlayerActivity.class, PlayerActivity.EXTRA_URL, "s");
        // Starting the series player presses its button, which shows a track dialog tagged
        // "subtitles"; picking its last row disables the text track type.
        TrackSelectDialog shown = (TrackSelectDialog) series.getSupportFragmentManager().findFragmentByTag("subtitles");
        click(shown.recyclerView, shown.trackListener.labels.size() - 1);
        assertTrue(series.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void fetchedSubtitlePickRequestsTheFirstFileWithTheAccountsToken() throws Exception {
        MoviePlayerActivity movie = start(MoviePlayerActivity.class, PlayerActivity.EXTRA_URL, "m");
        TrackSelectDialog dialog = new TrackSelectDialog();
        SubtitleModel.DataModel[] subtitles = new Gson().fromJson("[{attributes:{files:[{file_id:5}]}},{attributes:{files:[]}}]", SubtitleModel.DataModel[].class);
        dialog.trackListener = new TrackSelectListener(1, new ArrayList(List.of(subtitles)), movie, new ArrayList(List.of("en", "fr", "off")));
        // The first subtitle has one file with file_id 5 and the second has none; with no account
        // stored, picking row 0 shows no toast, while dispatching row 1 reports "No subtitle".
        click(show(movie, dialog).recyclerView, 0);
        assertNull(ShadowToast.getLatestToast());
        new ResultDispatcher(dialog, 8).invoke(1, true);
        assertEquals("No subtitle", ShadowToast.getTextOfLatestToast());
        movie.accountStore.preferences.edit().putString("account", "{token:t}").commit();
        new ResultDispatcher(dialog, 8).invoke(0, true);
        // After the token is stored, dispatching row 0 starts a request; the loop waits up to 300
        // × 10 ms, idling each time, for a second toast, which is expected to be the download
        // failure.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(10);
            press(null);
        }
        assertEquals("Subtitle download failed", ShadowToast.getTextOfLatestToast());
        // Handing a response with a link straight to the activity attaches it as the current media
        // item's first subtitle configuration.
        movie.onResponse(new JSONObject().put("link", "http://files/film.srt"));
        assertEquals("http://files/film.srt", movie.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.toString());
    }
}
