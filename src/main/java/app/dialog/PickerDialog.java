package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.SingleChoiceAdapter;

/**
 * A single-choice list; selectedIndex holds the picked row (null before any pick).
 */
public class PickerDialog extends ListDialog {
    public ArrayList items;
    public Integer selectedIndex;

    @Override
    RecyclerView.Adapter adapter() {
        return new SingleChoiceAdapter(this.items, this.selectedIndex == null ? -1 : this.selectedIndex, new ResultDispatcher(this, 6));
    }
}
