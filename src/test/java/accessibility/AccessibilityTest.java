/*
 * Robolectric tests of accessibility and media routing helpers. One test checks that a compat node
 * provider's platform provider forwards node creation, focus search and actions to the compat
 * methods, and that compat methods left unoverridden give null and false. Another checks that a
 * route discovery preference keeps the given features and does not scan actively. The last checks
 * that touch exploration hides a non-editable dropdown's end icon and later restores it, leaves an
 * editable field's icon alone, copes with null views, and that listeners are equal when they share
 * a compat wrapper.
 */
package accessibility;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.RouteDiscoveryPreference;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.AutoCompleteTextView;


import inputs.DropdownHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {

    @Test
    public void providersAnswerThroughTheCompatProvider() {
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        NodeProviderCompat answering = new NodeProviderCompat() {
            @Override
            public NodeInfoWrapper createAccessibilityNodeInfo(int virtualViewId) {
                // Only virtual view 3 has a node, so ids 3 and 4 test both the found path and the
                // not-found path.
                return virtualViewId == 3 ? new NodeInfoWrapper(node) : null;
            }

            @Override
            public NodeInfoWrapper findFocus(int focus) {
                return new NodeInfoWrapper(node);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                // Accepts clicks only, so the click and focus actions below split true from false.
                return action == AccessibilityNodeInfo.ACTION_CLICK;
            }
        };
        AccessibilityNodeProvider provider = answering.provider;
        assertTrue(provider instanceof ExtraDataNodeProvider);
        // assertSame checks that the wrapped node object itself comes back, not an equal one.
        assertSame(node, provider.createAccessibilityNodeInfo(3));
        assertNull(provider.createAccessibilityNodeInfo(4));
        assertSame(node, provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertTrue(provider.performAction(3, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertFalse(provider.performAction(3, AccessibilityNodeInfo.ACTION_FOCUS, null));

        // A compat provider with no overrides shows the default answers: no node, no focus and no
        // action handled.
        AccessibilityNodeProvider defaults = new DelegatingNodeProvider(new NodeProviderCompat());
        assertNull(defaults.createAccessibilityNodeInfo(3));
        assertNull(defaults.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertFalse(defaults.performAction(3, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    @Test
    public void routeDiscoveryPrefersTheGivenFeatures() {
        RouteFeatures features = new RouteFeatures();
        features.addAll(Arrays.asList("android.media.route.feature.LIVE_AUDIO", "android.media.route.feature.LIVE_VIDEO"));
        RouteDiscoveryPreference preference = RouteDiscoveryHelper.newBuilder(features).build();
        assertEquals(features, preference.getPreferredFeatures());
        // The helper must not switch active scanning on.
        assertFalse(preference.shouldPerformActiveScan());
    }

    @Test
    public void touchExplorationHidesTheEndIconOfNonEditableFieldsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        AutoCompleteTextView field = new AutoCompleteTextView(context);
        // TYPE_NULL makes the field non-editable, which is the case whose end icon gets hidden.
        field.setInputType(InputType.TYPE_NULL);
        View icon = new View(context);
        TouchExplorationListenerCompat compat = new TouchExplorationListenerCompat(new DropdownHolder(field, icon));
        TouchExplorationListener listener = new TouchExplorationListener(compat);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());

        // The default input type leaves this field editable, so its icon must stay at AUTO.
        AutoCompleteTextView editable = new AutoCompleteTextView(context);
        View editableIcon = new View(context);
        new TouchExplorationListener(new TouchExplorationListenerCompat(new DropdownHolder(editable, editableIcon))).onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, editableIcon.getImportantForAccessibility());
        // Null views must not make the listener throw.
        new TouchExplorationListener(new TouchExplorationListenerCompat(new DropdownHolder(null, null))).onTouchExplorationStateChanged(true);

        assertEquals(listener, new TouchExplorationListener(compat));
        assertEquals(listener.hashCode(), new TouchExplorationListener(compat).hashCode());
        // The same owner with a different compat wrapper must not compare equal, so equality
        // follows the wrapper and not its owner.
        assertNotEquals(listener, new TouchExplorationListener(new TouchExplorationListenerCompat(compat.owner)));
    }
}
