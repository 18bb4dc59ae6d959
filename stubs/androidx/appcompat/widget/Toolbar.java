// Stand-in for app-compat's Toolbar as the code names it: `b` is its action menu view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView b;

    public Toolbar(Context context) {
        super(context);
    }
}
