package app.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * The resources in use, each held weakly under its key. A "glide-active-resources" thread (case 1
 * of TaskRunnable) releases each holder that the collector clears.
 */
public final class WeakRefRegistry {
    public final ReferenceQueue<ResourceHolder> queue = new ReferenceQueue<>();
    public final HashMap<ResourceKey, ResourceWeakRef> active = new HashMap<>();

    public WeakRefRegistry() {
        Executors.newSingleThreadExecutor(new NamedThreadFactory(0)).execute(new TaskRunnable(1, this));
    }

    public synchronized void activate(ResourceKey key, ResourceHolder holder) {
        ResourceWeakRef ref = new ResourceWeakRef(key, holder, queue);
        if (ref.active) {
            ref.tracker = holder.resource;
        }
        ResourceWeakRef previous = active.put(key, ref);
        if (previous != null) {
            previous.tracker = null;
            previous.clear();
        }
    }

    /** Drops the owner's entry and the resource it kept. */
    public synchronized void release(ResourceWeakRef ref) {
        active.remove(ref.owner);
        ref.tracker = null;
    }
}
