// Stand-in for data binding's ViewDataBinding: the bindings (here Runnables handed to bind()) run
// on the next frame once the root view is attached. pendingRebind: a rebind is posted;
// executingBindings: executeBindings() is running; hasPendingBindings(): bindings wait;
// requestRebind(): post a rebind; rootReattachedListener reruns the rebind when a detached root is
// attached.
package androidx.databinding;

import android.view.View;

import app.tasks.TaskRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

public class ViewDataBinding {
    public static final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public static final View.OnAttachStateChangeListener rootReattachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            ((ViewDataBinding) view.getTag()).rebind.run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final View root;
    public boolean pendingRebind, executingBindings;
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Runnable rebind = new TaskRunnable(15, this);

    public ViewDataBinding(View root) {
        this.root = root;
        root.setTag(this);
    }

    public void bind(Runnable binding) {
        pending.add(binding);
        requestRebind();
    }

    public void executeBindings() {
        ArrayList<Runnable> bindings = new ArrayList<>(pending);
        pending.clear();
        for (Runnable binding : bindings) {
            binding.run();
        }
    }

    public boolean hasPendingBindings() {
        return !pending.isEmpty();
    }

    public void requestRebind() {
        synchronized (rebind) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebind);
    }
}
