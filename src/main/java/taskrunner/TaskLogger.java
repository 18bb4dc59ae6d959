package taskrunner;

import java.util.Locale;

/**
 * The task runner's FINE log lines: a task's event in its queue, and how long a run took.
 */
public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(ScheduledTask task, TaskQueue queue, String message) {
        TaskScheduler.logger.fine(queue.name + " " + message + ": " + task.name);
    }

    // Rounds to milliseconds below one second, else to seconds.
    public static String formatDuration(long nanos) {
        if (nanos < 999_500_000L) {
            return String.format(Locale.US, "%d ms", (nanos + 500_000L) / 1_000_000L);
        }
        return String.format(Locale.US, "%d s", (nanos + 500_000_000L) / 1_000_000_000L);
    }
}
