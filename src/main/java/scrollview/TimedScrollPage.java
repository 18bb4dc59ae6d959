package scrollview;

import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;

import app.tasks.TaskRunnable;

import scrollpage.PageBinding;

/**
 * Scrolls a page's content from top to bottom, for longer the taller it is, and again 1 s after
 * it ends (TaskRunnable case 8).
 */
public final class TimedScrollPage {
    public final PageBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroller = new TaskRunnable(8, this);

    public TimedScrollPage(ScrollView scrollView) {
        binding = new PageBinding(scrollView);
    }

    public void start() {
        handler.post(scroller);
    }

    public void stop() {
        handler.removeCallbacks(scroller);
    }
}
