package scrollpage;

import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;

import app.tasks.TaskRunnable;

/**
 * Scrolls a page's content from top to bottom over 4 s, every 5 s (TaskRunnable case 6).
 */
public final class AutoScrollPage {
    public final PageBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroller = new TaskRunnable(6, this);

    public AutoScrollPage(ScrollView scrollView) {
        binding = new PageBinding(scrollView);
    }

    public void start() {
        handler.post(scroller);
    }

    public void stop() {
        handler.removeCallbacks(scroller);
    }
}
