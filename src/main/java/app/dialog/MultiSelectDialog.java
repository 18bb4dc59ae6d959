package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.CheckListAdapter;

/**
 * Check rows over itemNames; selectedNames holds the checked names, and rows start checked for the
 * names it already holds.
 */
public class MultiSelectDialog extends ListDialog {
    public String[] itemNames;
    public ArrayList selectedNames = new ArrayList();

    @Override
    RecyclerView.Adapter adapter() {
        boolean[] checked = new boolean[this.itemNames.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = this.selectedNames.contains(this.itemNames[i]);
        }
        return new CheckListAdapter(this.itemNames, checked, new ResultDispatcher(this, 4));
    }
}
