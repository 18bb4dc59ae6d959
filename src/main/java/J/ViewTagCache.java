package J;

import java.util.WeakHashMap;

/**
 * Values kept per view, dropped with their view.
 */
public final class ViewTagCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
