package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder that the project's list adapters build.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
