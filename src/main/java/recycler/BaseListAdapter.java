package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the project's list adapters: rows are BaseViewHolders.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
