package executors;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The threads of a TaskScheduler: as many as are busy, an idle one kept for 60 s.
 */
public final class ExecutorBackend {
    public final ThreadPoolExecutor executor;

    public ExecutorBackend(ThreadFactory threadFactory) {
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }
}
