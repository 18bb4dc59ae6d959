/*
 * Weak reference to a ResourceHolder, tied to a queue that receives it once cleared, which keeps
 * its ResourceKey and the holder's cacheable flag after the holder itself is gone.
 */
package app.tasks;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import util.ArgumentChecks;

public final class ResourceWeakRef extends WeakReference {
    public final ResourceKey owner;
    public HeldResource tracker;

    public ResourceWeakRef(ResourceKey watch, ResourceHolder ref, ReferenceQueue queue) {
        super(ref, queue);
        ArgumentChecks.checkNotNull(watch, "Argument must not be null");
        this.owner = watch;
        this.active = ref.cacheable;
        this.tracker = null;
    }

    public final boolean active;
}
