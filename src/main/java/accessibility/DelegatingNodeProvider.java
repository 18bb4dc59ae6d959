/*
 * Adapts a NodeProviderCompat to the platform AccessibilityNodeProvider by forwarding each
 * platform callback to the delegate. Wrapper results are unwrapped to their AccessibilityNodeInfo,
 * and a null wrapper becomes null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class DelegatingNodeProvider extends AccessibilityNodeProvider {
    /**
     * Set once by the constructor and read by the ExtraDataNodeProvider subclass, so both
     * providers forward to the same delegate.
     */
    public final NodeProviderCompat delegate;

    public DelegatingNodeProvider(NodeProviderCompat delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper wrapper = this.delegate.createAccessibilityNodeInfo(virtualViewId);
        // A null wrapper means the delegate has no node for this id, so null is returned instead
        // of reading a field from it.
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper wrapper = this.delegate.findFocus(focus);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Passed through unchanged, so the delegate's boolean alone reports whether the action was
        // handled.
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
