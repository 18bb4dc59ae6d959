/*
 * Declares a single method, release, for objects whose resources can be freed.
 */
package resources;

public interface Releasable {
    void release();
}
