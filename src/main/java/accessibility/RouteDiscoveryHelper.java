/*
 * Creates a RouteDiscoveryPreference.Builder from the given features, passing false as the
 * builder's active-scan flag.
 */
package accessibility;

import android.media.RouteDiscoveryPreference;

public abstract class RouteDiscoveryHelper {
    public static RouteDiscoveryPreference.Builder newBuilder(RouteFeatures features) {
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static void reset() {
    }
}
