// Stand-in for app-compat's SearchView: only its text field, SearchAutoComplete, whose `s` marks
// a keyboard request not yet served.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean s;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
