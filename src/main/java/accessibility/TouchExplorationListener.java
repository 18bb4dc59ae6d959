/*
 * Shows or hides a dropdown's end icon from accessibility services as touch exploration turns on
 * or off, but only when the AutoCompleteTextView does not accept typed text. equals and hashCode
 * defer to the wrapped compat listener. Separate wrappers around one compat listener therefore
 * count as the same key in equality-based collections.
 */
package accessibility;

import inputs.DropdownHolder;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationListenerCompat compatListener;

    public TouchExplorationListener(TouchExplorationListenerCompat compatListener) {
        this.compatListener = compatListener;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner is cast to DropdownHolder, so a compat listener whose owner has any other type
        // throws ClassCastException here.
        DropdownHolder dropdownHolder = (DropdownHolder) this.compatListener.owner;
        AutoCompleteTextView autoCompleteTextView = dropdownHolder.textView;
        // Only a view with input type TYPE_NULL is adjusted. A missing view or an editable one
        // returns early.
        if (autoCompleteTextView == null || autoCompleteTextView.getInputType() != InputType.TYPE_NULL) {
            return;
        }
        // Touch exploration on maps to IMPORTANT_FOR_ACCESSIBILITY_NO, so the icon is hidden. Off
        // maps to YES, which exposes the icon again.
        int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        dropdownHolder.endIconView.setImportantForAccessibility(importance);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be a
        // TouchExplorationListener with an equal compat listener.
        if (this != obj) {
            return (obj instanceof TouchExplorationListener) && this.compatListener.equals(((TouchExplorationListener) obj).compatListener);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.compatListener.hashCode();
    }
}
