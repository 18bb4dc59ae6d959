package accessibility;

import S2.FutureUtils;

import android.media.RouteDiscoveryPreference;

public abstract class RouteDiscoveryHelper {
    public static RouteDiscoveryPreference.Builder newBuilder(FutureUtils features) {
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static void reset() {
    }
}
