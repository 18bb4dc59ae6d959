package accessibility;

import M4.MainController;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class DelegatingNodeProvider extends AccessibilityNodeProvider {
    public final MainController delegate;

    public DelegatingNodeProvider(MainController delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper wrapper = this.delegate.createAccessibilityNodeInfo(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.delegate.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper wrapper = this.delegate.findFocus(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
