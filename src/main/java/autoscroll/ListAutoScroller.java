package autoscroll;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import app.tasks.TaskRunnable;

/**
 * Scrolls a list from code, one step per animation frame (TaskRunnable case 4), following the
 * ramp: start() sets it going, stop() ramps it down.
 */
public final class ListAutoScroller {
    public final View view;
    public final AbsListView list;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating, needsReset, needsCancel;

    public ListAutoScroller(AbsListView list) {
        this.view = list;
        this.list = list;
    }

    /** Scrolls at velocity pixels per ms (negative: up). */
    public void start(float velocity) {
        ramp.velocity = velocity;
        needsReset = true;
        needsCancel = true;
        if (!animating) {
            animating = true;
            view.postOnAnimation(new TaskRunnable(4, this));
        }
    }

    public void stop() {
        ramp.stop(AnimationUtils.currentAnimationTimeMillis());
    }

    /** Whether the list can still scroll the way the ramp goes. */
    public boolean canScroll() {
        int direction = (int) Math.signum(ramp.velocity);
        return direction != 0 && list.canScrollList(direction);
    }
}
