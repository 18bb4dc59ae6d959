package taskrunner;

import java.util.ArrayDeque;
import java.util.logging.Logger;

import app.tasks.TaskRunnable;

import executors.ExecutorBackend;

/**
 * Runs the tasks of its queues in order, on one worker at a time (the default case of
 * TaskRunnable), started on the backend when tasks wait and no worker runs.
 */
public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final ExecutorBackend backend;
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();
    private boolean working;

    public TaskScheduler(ExecutorBackend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(ScheduledTask task) {
        ready.add(task);
        if (!working) {
            working = true;
            backend.executor.execute(new TaskRunnable(-1, this));
        }
    }

    /** The next task, or null when none is left (the worker then ends). */
    public synchronized ScheduledTask nextTask() {
        ScheduledTask task = ready.poll();
        working = task != null;
        return task;
    }

    /** Runs task with the thread named after it. */
    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(task.name);
        try {
            task.body.run();
        } finally {
            thread.setName(name);
        }
    }
}
