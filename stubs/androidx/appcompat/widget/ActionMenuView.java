// Stand-in for app-compat's ActionMenuView as the code names it: `G` opens its overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import widget.ActionMenuController;

public class ActionMenuView extends LinearLayout {
    public ActionMenuController G;

    public ActionMenuView(Context context) {
        super(context);
    }
}
