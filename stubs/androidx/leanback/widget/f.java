// Stand-in for leanback's BaseGridView as the code names it: a RecyclerView with a selected row.
package androidx.leanback.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class f extends RecyclerView {
    public int selectedPosition = -1;

    public f(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
}
