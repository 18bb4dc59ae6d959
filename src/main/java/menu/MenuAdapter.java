package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tordetra.player.R;
import ui.MenuClickListener;

/**
 * The sidebar's entries. kind 0 is the sidebar that takes the focus, kind 1 the one shown beside
 * a focused page. The entry whose tag is selectedTag shows its selected icon.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public final int kind;
    public List items;
    public Object selectedTag;
    public MenuClickListener listener;

    public MenuAdapter(int kind) {
        this.kind = kind;
    }

    // Rebinds the rows in place, so a row that has the focus keeps it.
    public final void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = (MenuItem) items.get(position);
        boolean selected = item.tag.equals(selectedTag);
        holder.iconView.setImageResource(selected ? item.selectedIcon : item.unselectedIcon);
        holder.labelView.setText(item.label);
        holder.itemView.setSelected(selected);
        holder.itemView.setFocusable(kind == 0);
        holder.itemView.setOnClickListener(view -> listener.onMenuEvent(holder.getAdapterPosition(), item, true));
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                listener.onMenuEvent(holder.getAdapterPosition(), item, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;

        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.menu_icon);
            labelView = view.findViewById(R.id.menu_label);
        }
    }
}
