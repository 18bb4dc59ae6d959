/*
 * Wraps each task body, together with its name and this queue, in a ScheduledTask and passes it to
 * the scheduler, whose one worker runs tasks first in, first out.
 */
package taskrunner;

/**
 * A named source of tasks for a TaskScheduler.
 */
public final class TaskQueue {
    public final TaskScheduler scheduler;
    public final String name;

    public TaskQueue(TaskScheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    public void schedule(String taskName, Runnable body) {
        scheduler.schedule(new ScheduledTask(taskName, body, this));
    }

    @Override
    public String toString() {
        return name;
    }
}
