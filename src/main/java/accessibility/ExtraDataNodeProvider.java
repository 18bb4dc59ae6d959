/*
 * Forwards like its parent and also overrides the extra-data callback. That override only touches
 * the delegate reference and leaves the node info and arguments as they came.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends DelegatingNodeProvider {
    public ExtraDataNodeProvider(NodeProviderCompat delegate) {
        super(delegate);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        this.delegate.getClass();
    }
}
