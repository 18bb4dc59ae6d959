/*
 * Shows one check row per name and keeps the checked array in step with clicks. The constructor
 * stores the caller's array itself, not a copy, so the caller sees every toggle.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import functions.BiCallback;

/**
 * Check rows over names. A click toggles the row and reports (Integer row, Boolean checked);
 * checked holds each row's state.
 */
public class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] names;
    /**
     * Indexed by row position, so it must be at least as long as names.
     */
    private final boolean[] checked;
    private final BiCallback callback;

    public CheckListAdapter(String[] names, boolean[] checked, BiCallback callback) {
        this.names = names;
        this.checked = checked;
        this.callback = callback;
    }

    /** Checks or unchecks every row, without reporting. */
    public void toggleAll(boolean check) {
        Arrays.fill(checked, check);
        // Only the array changed, so every row is rebound to read its new flag.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SingleChoiceAdapter.row(parent, android.R.layout.simple_list_item_multiple_choice);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(names[position]);
        row.setChecked(checked[position]);
        row.setOnClickListener(view -> {
            // Reads the holder's position at click time rather than the bound one, which can be
            // out of date once rows move or are recycled.
            int at = holder.getAdapterPosition();
            checked[at] = !checked[at];
            row.setChecked(checked[at]);
            // For example, clicking row 2 while it is unchecked flips it and reports (2, true).
            callback.invoke(at, checked[at]);
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
