package accessibility;

import M4.MainController;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends DelegatingNodeProvider {
    public ExtraDataNodeProvider(MainController delegate) {
        super(delegate);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.delegate.getClass();
    }
}
