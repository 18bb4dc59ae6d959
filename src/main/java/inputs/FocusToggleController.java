package inputs;

import android.view.View;
import android.widget.EditText;

import app.ui.lists.FocusListener;

/**
 * The clear-text icon of a text field: shown while the field has focus and holds text. The
 * field's focus changes update it (FocusListener kind 4).
 */
public final class FocusToggleController {
    public final EditText editText;
    public final View iconView;

    public FocusToggleController(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
        editText.setOnFocusChangeListener(new FocusListener(4, this));
    }

    public boolean shouldShowIcon() {
        return this.editText.hasFocus() && this.editText.getText().length() > 0;
    }

    public void updateIcon(boolean visible) {
        this.iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
