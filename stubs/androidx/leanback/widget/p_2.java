// Stand-in for leanback's grid layout manager as the code names it: D0() asks for a new layout.
package androidx.leanback.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class p_2 extends LinearLayoutManager {
    public p_2(Context context) {
        super(context);
    }

    public void D0() {
        requestLayout();
    }
}
