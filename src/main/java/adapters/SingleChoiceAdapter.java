/*
 * Shows each item's String.valueOf text as a radio row and tracks one selected position. Its row()
 * helper also builds the focusable rows that CheckListAdapter uses.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import functions.BiCallback;

/**
 * Radio rows over items (shown as text). The selected row is marked; a click marks that row and
 * reports (Integer row, Boolean true).
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List items;
    /**
     * The dialogs pass -1 when nothing is picked, which matches no row, so no row starts marked.
     */
    private int selected;
    private final BiCallback callback;

    public SingleChoiceAdapter(List items, int selected, BiCallback callback) {
        this.items = items;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return row(parent, android.R.layout.simple_list_item_single_choice);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(String.valueOf(items.get(position)));
        row.setChecked(position == selected);
        row.setOnClickListener(view -> {
            // The whole list is rebound so the previously marked row clears its check as well. For
            // example, moving from row 1 to row 4 rebinds both rows.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            callback.invoke(selected, true);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return items == null ? 0 : items.size();
    }

    /** A focusable list row that shows its focus, for remote-control use. */
    static RecyclerView.ViewHolder row(ViewGroup parent, int layout) {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        view.setFocusable(true);
        view.setBackgroundResource(android.R.drawable.list_selector_background);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
