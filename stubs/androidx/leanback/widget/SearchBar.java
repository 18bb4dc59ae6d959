// Stand-in for leanback's SearchBar as the code names it: `o` the search text field, `w` set
// when it should take the focus.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    public final EditText o;
    public boolean w;

    public SearchBar(Context context) {
        super(context);
        o = new EditText(context);
        addView(o);
    }
}
