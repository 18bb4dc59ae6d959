package drag;

import android.view.View;

/**
 * The state of a drag (0 idle, 1 dragging, 2 settling) and the view it moves; idle lets go of the
 * view.
 */
public final class DragHelper {
    public int dragState;
    public View capturedView;

    public void setDragState(int state) {
        dragState = state;
        if (state == 0) {
            capturedView = null;
        }
    }
}
