package app.tasks;

/**
 * A resource in use; cacheable tells whether it may go back to the cache once it is released.
 */
public final class ResourceHolder {
    public final boolean cacheable;
    public final HeldResource resource;

    public ResourceHolder(boolean cacheable, HeldResource resource) {
        this.cacheable = cacheable;
        this.resource = resource;
    }
}
