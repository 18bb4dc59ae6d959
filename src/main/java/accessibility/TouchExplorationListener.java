package accessibility;

import J.ViewTagCache;

import I0.ViewState;
import inputs.DropdownHolder;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewState viewState;

    public TouchExplorationListener(ViewState viewState) {
        this.viewState = viewState;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownHolder dropdownHolder = (DropdownHolder) this.viewState.owner;
        AutoCompleteTextView autoCompleteTextView = dropdownHolder.textView;
        if (autoCompleteTextView == null || android.support.v4.media.session.b_2.x(autoCompleteTextView)) {
            return;
        }
        int i = enabled ? 2 : 1;
        WeakHashMap weakHashMap = ViewTagCache.cache;
        dropdownHolder.targetView.setImportantForAccessibility(i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TouchExplorationListener) && this.viewState.equals(((TouchExplorationListener) obj).viewState);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.viewState.hashCode();
    }
}
