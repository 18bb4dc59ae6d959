// Stand-in for a merged helper class as the code names it: x() tells whether a text field can be
// edited (its input type is not TYPE_NULL), d() logs a task runner's event at FINE, q() formats a
// duration in nanoseconds.
package android.support.v4.media.session;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

import java.util.Locale;

import taskrunner.ScheduledTask;
import taskrunner.TaskQueue;
import taskrunner.TaskScheduler;

public final class b_2 {
    private b_2() {
    }

    public static boolean x(AutoCompleteTextView textView) {
        return textView.getInputType() != InputType.TYPE_NULL;
    }

    public static void d(ScheduledTask task, TaskQueue queue, String message) {
        TaskScheduler.logger.fine(queue.name + " " + message + ": " + task.name);
    }

    public static String q(long nanos) {
        if (nanos < 999_500_000L) {
            return String.format(Locale.US, "%d ms", (nanos + 500_000L) / 1_000_000L);
        }
        return String.format(Locale.US, "%d s", (nanos + 500_000_000L) / 1_000_000_000L);
    }
}
