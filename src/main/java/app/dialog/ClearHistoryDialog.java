/*
 * Lets the user tick entries of one history list and removes the ticked ones when OK is pressed;
 * mode picks recent channels, movie resumes or series resumes. onCreateView loads the list and
 * fills itemNames. It also fills a keep list, selectedNames, that starts with every name. Both go
 * to a CheckListAdapter whose row events arrive through a ResultDispatcher of kind 1. That
 * dispatcher drops a name from the keep list when its row is checked and adds it back when
 * unchecked. onClick then applies the keep list: channels name by name through the controller,
 * resumes by saving the kept subset to the store and reporting it again.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import adapters.CheckListAdapter;
import callbacks.IndexedCallback;
import core.MainController;
import handlers.DispatchCallback;
import prefs.UserDataStore;
import tordetra.player.R;
import tordetra.player.app.MyApp;
import tordetra.player.models.ResumeModel;
import tordetra.player.models.ResumeSeriesModel;

public class ClearHistoryDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Source for the UserDataStore built in onCreateView.
     */
    public Context context;
    /**
     * Selects the list: 0 channel history, 1 movie resumes, 2 series resumes. onCreateView and
     * onClick both branch on it, so the lists loaded at creation match the OK branch only while it
     * keeps the same value.
     */
    public int mode;
    public Button cancelButton;
    public Button okButton;
    public Button selectAllButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Filled only in mode 0; onClick passes each name's index i into its IndexedCallback.
     */
    public ArrayList channelNames = new ArrayList();
    /**
     * Every movie resume shown, kept or not; onClick reports all of them as cleared before
     * reporting the saved ones again.
     */
    public List movieResumes = new ArrayList();
    /**
     * Every series resume shown; used the same way as movieResumes in mode 2.
     */
    public List seriesResumes = new ArrayList();
    /**
     * Row labels in list order; the adapter and ResultDispatcher index into it by row position.
     */
    public String[] itemNames;
    /**
     * Left all false, so every row starts unchecked, which matches a keep list that holds every
     * name.
     */
    public boolean[] checkedStates;
    /**
     * Keep list: names of the rows that are not checked. Removals and re-adds change its order.
     * For example, checking both rows of [A, B] and then unchecking B before A leaves [B, A], and
     * selectList keeps resumes in that order.
     */
    public ArrayList selectedNames = new ArrayList();
    public CheckListAdapter itemAdapter;
    public UserDataStore historyStore;

    /**
     * Branches on the clicked view's id; only OK writes anything, and modes 1 and 2 close the
     * dialog after writing.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_all_button) {
            // A full keep list means no row is checked. In that case the button checks every row
            // and empties the list; otherwise it unchecks every row and keeps every name.
            if (this.selectedNames.size() == this.itemNames.length) {
                this.itemAdapter.toggleAll(true);
                this.selectedNames = new ArrayList();
            } else {
                this.itemAdapter.toggleAll(false);
                this.selectedNames = new ArrayList(Arrays.asList(this.itemNames));
            }
        } else if (view.getId() == R.id.ok_button) {
            // Each channel name is sent along with whether it is still in the keep list.
            int modeCase = this.mode;
            if (modeCase == 0) {
                for (int i = 0; i < this.channelNames.size(); i++) {
                    String name = (String) this.channelNames.get(i);
                    MainController.getInstance().updateChannelHistory(name, this.selectedNames.contains(name), new IndexedCallback(i, 1, this));
                }
            } else if (modeCase == 1) {
                // Save the kept subset first, so the store holds only kept resumes before any
                // resume is reported.
                this.historyStore.saveMovieResumes(selectList(this.selectedNames, this.movieResumes));
                // Report every listed movie with false and zero position and progress; the loop
                // below then reports the saved ones again with true and their stored values. The
                // reset has to come first, or it would overwrite the kept entries.
                for (Object item : this.movieResumes) {
                    ResumeModel model = (ResumeModel) item;
                    MainController.getInstance().updateMovieResume(model.getName(), model.getTmdb_id(), false, 0L, 0, new DispatchCallback(12));
                }
                // Read back from the store instead of reusing the filtered list, so what gets
                // reported is exactly what was saved.
                List savedResumes = this.historyStore.getMovieResumes();
                if (!savedResumes.isEmpty()) {
                    for (Object item : savedResumes) {
                        ResumeModel model = (ResumeModel) item;
                        MainController.getInstance().updateMovieResume(model.getName(), model.getTmdb_id(), true, model.getLast_position(), model.getPro(), new DispatchCallback(12));
                    }
                }
                dismiss();
            } else if (modeCase == 2) {
                // Same save, reset, then re-report order as mode 1, using the stored season and
                // episode positions.
                this.historyStore.saveSeriesResumes(selectSerials(this.selectedNames, this.seriesResumes));
                for (Object item : this.seriesResumes) {
                    ResumeSeriesModel model = (ResumeSeriesModel) item;
                    MainController.getInstance().updateSeriesResume(model.getName(), false, 0, 0, new DispatchCallback(12));
                }
                for (Object item : this.historyStore.getSeriesResumes()) {
                    ResumeSeriesModel model = (ResumeSeriesModel) item;
                    MainController.getInstance().updateSeriesResume(model.getName(), true, model.getSeason_pos(), model.getEpisode_pos(), new DispatchCallback(12));
                }
                dismiss();
            }
        } else if (view.getId() == R.id.cancel_button) {
            dismiss();
        }
    }

    /**
     * Drops the window title because the layout has its own title view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Builds the view and loads the list for the current mode; the text comes from
     * MyApp.languageModel.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_clear_history, viewGroup, false);
        this.titleView = inflate.findViewById(R.id.dialog_title);
        this.recyclerView = inflate.findViewById(R.id.dialog_list);
        this.okButton = inflate.findViewById(R.id.ok_button);
        this.cancelButton = inflate.findViewById(R.id.cancel_button);
        this.selectAllButton = inflate.findViewById(R.id.select_all_button);
        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
        // Created before the mode branch because modes 1 and 2 read their lists from it. context
        // must be set before onCreateView runs.
        this.historyStore = new UserDataStore(this.context);
        int modeInt = this.mode;
        if (modeInt != 0) {
            if (modeInt == 1) {
                this.titleView.setText(MyApp.languageModel.getClear_movie_header());
            } else if (modeInt == 2) {
                this.titleView.setText(MyApp.languageModel.getClear_series_header());
            }
        } else {
            this.titleView.setText(MyApp.languageModel.getClear_channel_header());
        }
        this.okButton.setText(MyApp.languageModel.getOk());
        this.selectAllButton.setText(MyApp.languageModel.getSelect_all());
        this.cancelButton.setText(MyApp.languageModel.getCancel());
        // Each branch rebuilds selectedNames, itemNames and checkedStates from a fresh read, so a
        // recreated view starts again with every row unchecked and every name kept.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                this.selectedNames = new ArrayList();
                this.movieResumes = this.historyStore.getMovieResumes();
                this.itemNames = new String[this.movieResumes.size()];
                this.checkedStates = new boolean[this.movieResumes.size()];
                int j = 0;
                while (j < this.movieResumes.size()) {
                    this.selectedNames.add(((ResumeModel) this.movieResumes.get(j)).getName());
                    this.itemNames[j] = ((ResumeModel) this.movieResumes.get(j)).getName();
                    j++;
                }
            } else if (i == 2) {
                this.selectedNames = new ArrayList();
                this.seriesResumes = this.historyStore.getSeriesResumes();
                this.itemNames = new String[this.seriesResumes.size()];
                this.checkedStates = new boolean[this.seriesResumes.size()];
                int j = 0;
                while (j < this.seriesResumes.size()) {
                    this.selectedNames.add(((ResumeSeriesModel) this.seriesResumes.get(j)).getName());
                    this.itemNames[j] = ((ResumeSeriesModel) this.seriesResumes.get(j)).getName();
                    j++;
                }
            }
        } else {
            this.selectedNames = new ArrayList();
            // Channel names come from the controller, not from the store.
            this.channelNames = MainController.getInstance().getChannelHistory();
            this.itemNames = new String[this.channelNames.size()];
            this.checkedStates = new boolean[this.channelNames.size()];
            for (int j = 0; j < this.channelNames.size(); j++) {
                this.selectedNames.add((String) this.channelNames.get(j));
                this.itemNames[j] = (String) this.channelNames.get(j);
            }
        }
        // Kind 1 routes row check events into this dialog's keep list.
        this.itemAdapter = new CheckListAdapter(this.itemNames, this.checkedStates, new ResultDispatcher(this, 1));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.itemAdapter);
        return inflate;
    }

    // Keeps, in selection order, the first movie resume whose name matches each selected name.
    private ArrayList selectList(List names, List resumes) {
        // With names [A, b] and resumes named [B, a, A], the result is [a, B]. Each name takes its
        // first case-insensitive match, so of two resumes that differ only in case just the
        // earlier one is kept. A name with no match adds nothing.
        ArrayList arrayList = new ArrayList();
        Iterator nameIterator = names.iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            Iterator resumeIterator = resumes.iterator();
            while (resumeIterator.hasNext()) {
                ResumeModel model = (ResumeModel) resumeIterator.next();
                if (name.equalsIgnoreCase(model.getName())) {
                    arrayList.add(model);
                    break;
                }
            }
        }
        return arrayList;
    }

    // Keeps, in selection order, the first series resume whose name matches each selected name.
    private ArrayList selectSerials(List names, List resumes) {
        // Mirrors selectList over series resumes, with the same ignore-case, first-match rule, so
        // a kept name saves only one resume even if several share it.
        ArrayList arrayList = new ArrayList();
        Iterator nameIterator = names.iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            Iterator resumeIterator = resumes.iterator();
            while (resumeIterator.hasNext()) {
                ResumeSeriesModel model = (ResumeSeriesModel) resumeIterator.next();
                if (name.equalsIgnoreCase(model.getName())) {
                    arrayList.add(model);
                    break;
                }
            }
        }
        return arrayList;
    }
}
