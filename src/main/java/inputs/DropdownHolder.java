package inputs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/**
 * The end icon of a dropdown text field: the field, the icon beside it and the icon's state.
 */
public class DropdownHolder {
    public final AutoCompleteTextView textView;
    public final View endIconView;
    public boolean focused;
    public boolean popupDirty;

    public DropdownHolder(AutoCompleteTextView textView, View endIconView) {
        this.textView = textView;
        this.endIconView = endIconView;
    }

    // Shows the icon in the field's focus state.
    public void refreshState() {
        endIconView.setActivated(focused);
    }

    // Checks the icon while the dropdown is open.
    public void setChecked(boolean checked) {
        if (endIconView instanceof Checkable) {
            ((Checkable) endIconView).setChecked(checked);
        } else {
            endIconView.setSelected(checked);
        }
    }
}
