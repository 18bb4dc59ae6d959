/*
 * Shows a titled single-choice list of resolutions, highlighting and scrolling to selectedIndex.
 * The pick is routed through a ResultDispatcher of kind 0, which dismisses the dialog and then
 * calls listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tordetra.player.R;
import adapters.SingleChoiceAdapter;

/**
 * Single-choice list that reports the pick through listener. items, selectedIndex and listener
 * must be set before onCreateView runs, because it passes them to the adapter and the dispatcher.
 */
public class ResolutionDialog extends androidx.fragment.app.DialogFragment {
    public TextView titleView;
    public RecyclerView recyclerView;
    public SingleChoiceAdapter resolutionAdapter;
    /**
     * Row highlighted and scrolled to on open; kind 0 overwrites it with the picked row.
     */
    public int selectedIndex = 0;
    public ArrayList items;
    public IndexListener listener;

    /**
     * Drops the window title because the layout has its own title view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_list, viewGroup, false);
        this.titleView = inflate.findViewById(R.id.dialog_title);
        this.recyclerView = inflate.findViewById(R.id.dialog_list);
        // Fixed text, unlike the language-model labels used by ClearHistoryDialog.
        this.titleView.setText("Resolution");
        this.resolutionAdapter = new SingleChoiceAdapter(this.items, this.selectedIndex, new ResultDispatcher(this, 0));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.resolutionAdapter);
        // Brings the current choice into view when the list is longer than the screen.
        this.recyclerView.scrollToPosition(this.selectedIndex);
        // Gives the list focus so key navigation starts inside it.
        this.recyclerView.requestFocus();
        return inflate;
    }
}
