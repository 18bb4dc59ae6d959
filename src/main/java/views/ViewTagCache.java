package views;

import java.util.WeakHashMap;

/**
 * Per-view animators, held weakly by view.
 */
public final class ViewTagCache {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewTagCache() {
    }
}
