// Stand-in for the component activity as the code names it: h(activity) runs the activity's
// back action (its onBackPressed).
package androidx.activity;

import android.app.Activity;

public class l_2 extends Activity {
    public static void h(l_2 activity) {
        activity.onBackPressed();
    }
}
