package taskrunner;

/**
 * A named piece of work of a TaskQueue.
 */
public final class ScheduledTask {
    public final String name;
    public final Runnable body;
    public final TaskQueue queue;

    public ScheduledTask(String name, Runnable body, TaskQueue queue) {
        this.name = name;
        this.body = body;
        this.queue = queue;
    }
}
