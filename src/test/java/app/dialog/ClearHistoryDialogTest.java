package app.dialog;

import static app.dialog.Dialogs.click;
import static app.dialog.Dialogs.press;
import static app.dialog.Dialogs.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import core.MainController;
import java.util.ArrayList;
import java.util.Arrays;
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
    private final CategoryStore store = new CategoryStore(host);

    @Before
    public void emptyStore() {
        controller.realm.where(Object.class).d().deleteAllFromRealm();
    }

    private ClearHistoryDialog open(int mode) {
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        dialog.context = host;
        dialog.mode = mode;
        return show(host, dialog);
    }

    private static boolean checked(ClearHistoryDialog dialog, int row) {
        return ((CheckedTextView) dialog.recyclerView.findViewHolderForAdapterPosition(row).itemView).isChecked();
    }

    @Test
    public void channelHistoryKeepsUncheckedChannelsAndSelectAllToggles() {
        for (String name : new String[] {"One", "Two", "Three"}) {
            controller.updateChannelHistory(name, true, () -> {});
        }
        ClearHistoryDialog dialog = open(0);
        assertEquals(Arrays.asList("One", "Two", "Three"), dialog.selectedNames);
        assertFalse(checked(dialog, 0));

        press(dialog.selectAllButton);
        assertTrue(checked(dialog, 0) && checked(dialog, 2));
        assertTrue(dialog.selectedNames.isEmpty());
        click(dialog.recyclerView, 0);
        press(dialog.selectAllButton);
        assertFalse(checked(dialog, 1));
        assertEquals(Arrays.asList("One", "Two", "Three"), dialog.selectedNames);
        press(dialog.selectAllButton);
        assertTrue(dialog.selectedNames.isEmpty());
        press(dialog.selectAllButton);

        click(dialog.recyclerView, 1);
        assertEquals(Arrays.asList("One", "Three"), dialog.selectedNames);
        press(dialog.okButton);
        assertEquals(Arrays.asList("One", "Three"), controller.getChannelHistory());
        assertFalse(dialog.isAdded());

        ClearHistoryDialog cancelled = open(0);
        press(cancelled.cancelButton);
        assertFalse(cancelled.isAdded());
        assertEquals(Arrays.asList("One", "Three"), controller.getChannelHistory());
    }

    @Test
    public void movieHistoryKeepsUncheckedResumesWithTheirPositions() {
        List resumes = new ArrayList();
        for (String name : new String[] {"Alpha", "Beta", "Gamma"}) {
            ResumeModel model = new ResumeModel(name, name + "-id", name.length() * 1000L, name.length());
            resumes.add(model);
            controller.updateMovieResume(name, model.getTmdb_id(), true, model.getLast_position(), model.getPro(), () -> {});
        }
        store.saveMovieResumes(resumes);
        ClearHistoryDialog dialog = open(1);
        click(dialog.recyclerView, 1);
        press(dialog.okButton);

        assertFalse(dialog.isAdded());
        assertEquals("[Alpha, Gamma]", names(store.getMovieResumes()));
        List stored = controller.realm.where(ResumeModel.class).d();
        assertEquals("[Alpha, Gamma]", names(stored));
        assertEquals(5000L, ((ResumeModel) stored.get(1)).getLast_position());
        assertEquals("Gamma-id", ((ResumeModel) stored.get(1)).getTmdb_id());
    }

    @Test
    public void seriesHistorySavesTheKeepListInSelectionOrder() {
        List resumes = new ArrayList();
        for (String name : new String[] {"Alpha", "Beta", "Gamma"}) {
            resumes.add(new ResumeSeriesModel(name, name.length(), 2));
            controller.updateSeriesResume(name, true, 0, 0, () -> {});
        }
        store.saveSeriesResumes(resumes);
        ClearHistoryDialog dialog = open(2);
        click(dialog.recyclerView, 0);
        click(dialog.recyclerView, 0);
        click(dialog.recyclerView, 2);
        press(dialog.okButton);

        assertEquals("[Beta, Alpha]", names(store.getSeriesResumes()));
        List stored = controller.realm.where(ResumeSeriesModel.class).d();
        assertEquals("[Beta, Alpha]", names(stored));
        assertEquals(5, ((ResumeSeriesModel) stored.get(1)).getSeason_pos());
        assertFalse(dialog.isAdded());
    }

    private static String names(List models) {
        List names = new ArrayList();
        for (Object model : models) {
            names.add(model instanceof ResumeModel ? ((ResumeModel) model).getName() : ((ResumeSeriesModel) model).getName());
        }
        return names.toString();
    }
}
