package background;

/**
 * A pool thread that runs one task runner's work loop.
 */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable) {
        super(runnable, "worker");
    }
}
