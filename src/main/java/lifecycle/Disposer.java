/*
 * Declares one call that receives an executor, typed only as Object.
 */
package lifecycle;

public interface Disposer {
    void shutdownExecutor(Object executor);
}
