package app.tasks;

/**
 * The resource behind a ResourceHolder, kept by a ResourceWeakRef while it may be cached.
 */
public final class HeldResource {
    public final Object value;

    public HeldResource(Object value) {
        this.value = value;
    }
}
