package app.dialog;

import static app.dialog.Dialogs.click;
import static app.dialog.Dialogs.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;
import androidx.fragment.app.FragmentActivity;
import core.MainController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.CategoryStore;
import tordetra.player.models.ResumeModel;
import tordetra.player.models.ResumeSeriesModel;

@RunWith(RobolectricTestRunner.class)
public class ClearHistoryDialogTest {
    private final FragmentActivity host = Dialogs.host();
    private final MainController controller = MainController.getInstance();

    private ClearHistoryDialog open(int mode) {
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        dialog.context = host;
        dialog.mode = mode;
        return Dialogs.show(host, dialog);
    }

    private static boolean checked(ClearHistoryDialog dialog, int row) {
        return ((CheckedTextView) dialog.recyclerView.findViewHolderForAdapterPosition(row).itemView).isChecked();
    }

    @Before
    public void emptyStore() {
        controller.realm.where(Object.class).d().deleteAllFromRealm();
    }

    @Test
    public void channelHistoryKeepsUncheckedChannelsAndSelectAllToggles() {
        for (String name : new String[] {"One", "Two", "Three"}) {
            controller.updateChannelHistory(name, true, () -> {});
        }
        ClearHistoryDialog dialog = open(0);
        assertEquals(List.of("One", "Two", "Three"), dialog.selectedNames);
        press(dialog.selectAllButton);
        assertTrue(checked(dialog, 2) && dialog.selectedNames.isEmpty());
        click(dialog.recyclerView, 0);
        press(dialog.selectAllButton);
        assertFalse(checked(dialog, 1));
        assertEquals(List.of("One", "Two", "Three"), dialog.selectedNames);

        click(dialog.recyclerView, 1);
        press(dialog.okButton);
        assertEquals(List.of("One", "Three"), controller.getChannelHistory());
        assertFalse(dialog.isAdded());
        ClearHistoryDialog cancelled = open(0);
        press(cancelled.cancelButton);
        assertFalse(cancelled.isAdded());
    }

    @Test
    public void resumeHistoriesKeepUncheckedEntriesInSelectionOrderWithTheirPositions() {
        CategoryStore store = new CategoryStore(host);
        List movies = new ArrayList();
        List series = new ArrayList();
        for (String name : new String[] {"Alpha", "Beta", "Gamma"}) {
            movies.add(new ResumeModel(name, name + "-id", name.length() * 1000L, 9));
            series.add(new ResumeSeriesModel(name, name.length(), 2));
            controller.updateMovieResume(name, "", true, 0, 0, () -> {});
            controller.updateSeriesResume(name, true, 0, 0, () -> {});
        }
        store.saveMovieResumes(movies);
        store.saveSeriesResumes(series);
        for (int mode = 1; mode <= 2; mode++) {
            ClearHistoryDialog dialog = open(mode);
            click(dialog.recyclerView, 0);
            click(dialog.recyclerView, 0);
            click(dialog.recyclerView, 2);
            press(dialog.okButton);
            assertFalse(dialog.isAdded());
        }
        assertEquals("Beta", ((ResumeModel) store.getMovieResumes().get(0)).getName());
        assertEquals(2, store.getSeriesResumes().size());
        List stored = controller.realm.where(ResumeModel.class).d();
        ResumeModel alpha = (ResumeModel) stored.get(1);
        assertEquals(2, stored.size());
        assertEquals("Alpha-id", alpha.getTmdb_id());
        assertEquals(5000L, alpha.getLast_position());
        ResumeSeriesModel beta = (ResumeSeriesModel) controller.realm.where(ResumeSeriesModel.class).d().get(0);
        assertEquals("Beta", beta.getName());
        assertEquals(4, beta.getSeason_pos());
    }
}
