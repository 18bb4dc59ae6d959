package app.tasks;

/**
 * Names a resource in the WeakRefRegistry; keys are equal only to themselves.
 */
public final class ResourceKey {
}
