// Stand-in for an R8-merged helper class of the support and material libraries; x tells whether a
// dropdown's text field is editable (its input type is not TYPE_NULL).
package android.support.v4.media.session;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

public final class b_2 {
    public static boolean x(AutoCompleteTextView textView) {
        return textView.getInputType() != InputType.TYPE_NULL;
    }
}
