/*
 * Creates threads by kind: kind 0 wraps the task in a type 0 TaskRunnable named
 * "glide-active-resources", so it runs at background priority; any other kind gets a WorkerThread.
 */
package app.tasks;

import background.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new TaskRunnable(0, runnable), "glide-active-resources");
            default:
                return new WorkerThread(runnable);
        }
    }
}
