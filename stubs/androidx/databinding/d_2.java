// Stand-in for data binding's ViewDataBinding as the code names it: the bindings (here Runnables
// handed to bind()) run on the next frame once the root view `g` is attached. f: a rebind is
// posted; h: I() (run the bindings) is running; J(): bindings wait; N(): post a rebind; m: the
// shared reference queue; n: reruns the rebind when a detached root is attached.
package androidx.databinding;

import android.view.View;

import app.tasks.TaskRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

public class d_2 {
    public static final ReferenceQueue<Object> m = new ReferenceQueue<>();
    public static final View.OnAttachStateChangeListener n = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            ((d_2) view.getTag()).rebind.run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final View g;
    public boolean f, h;
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Runnable rebind = new TaskRunnable(15, this);

    public d_2(View root) {
        g = root;
        root.setTag(this);
    }

    public void bind(Runnable binding) {
        pending.add(binding);
        N();
    }

    public void I() {
        ArrayList<Runnable> bindings = new ArrayList<>(pending);
        pending.clear();
        for (Runnable binding : bindings) {
            binding.run();
        }
    }

    public boolean J() {
        return !pending.isEmpty();
    }

    public void N() {
        synchronized (rebind) {
            if (f) {
                return;
            }
            f = true;
        }
        g.post(rebind);
    }
}
