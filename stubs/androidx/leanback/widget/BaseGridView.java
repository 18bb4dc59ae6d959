// Stand-in for leanback's BaseGridView: a RecyclerView with a selected row.
package androidx.leanback.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class BaseGridView extends RecyclerView {
    public int selectedPosition = -1;

    public BaseGridView(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
}
