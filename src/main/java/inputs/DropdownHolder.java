package inputs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/**
 * The end icon of a dropdown text field: the field, the icon beside it and the icon's state.
 */
public class DropdownHolder {
    public final AutoCompleteTextView textView;
    public final View targetView;
    public boolean focused;
    public boolean popupDirty;

    public DropdownHolder(AutoCompleteTextView textView, View targetView) {
        this.textView = textView;
        this.targetView = targetView;
    }

    // Shows the icon in the field's focus state.
    public void refreshState() {
        targetView.setActivated(focused);
    }

    // Checks the icon while the dropdown is open.
    public void setChecked(boolean checked) {
        if (targetView instanceof Checkable) {
            ((Checkable) targetView).setChecked(checked);
        } else {
            targetView.setSelected(checked);
        }
    }
}
