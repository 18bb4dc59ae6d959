// Stand-in for leanback's VerticalGridView: a vertical BaseGridView (`f`).
package androidx.leanback.widget;

import android.content.Context;

public class VerticalGridView extends f {
    public VerticalGridView(Context context) {
        super(context);
    }
}
