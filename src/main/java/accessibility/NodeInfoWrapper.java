package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The compat wrapper of a platform accessibility node.
 */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
