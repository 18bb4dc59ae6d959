package widget;

import android.content.Context;
import android.view.View;

import app.tasks.TaskRunnable;

/**
 * A view whose drawable state is refreshed on the next frame after a change (TaskRunnable case 26);
 * pendingCallback is the refresh not yet run.
 */
public class StateDrawableView extends View {
    public Runnable pendingCallback;

    public StateDrawableView(Context context) {
        super(context);
    }

    public void refreshStateLater() {
        if (pendingCallback == null) {
            pendingCallback = new TaskRunnable(26, this);
            post(pendingCallback);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
