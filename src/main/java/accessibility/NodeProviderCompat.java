package accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The compat accessibility node provider of a view's virtual children. A subclass answers for
 * them; by default there is no node, no focus and no action is handled. The platform asks
 * through provider.
 */
public class NodeProviderCompat {
    public final AccessibilityNodeProvider provider = Build.VERSION.SDK_INT >= 26
            ? new ExtraDataNodeProvider(this) : new DelegatingNodeProvider(this);

    public NodeInfoWrapper createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
