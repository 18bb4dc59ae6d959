// Stand-in for Glide's RequestManager as the code names it: a real RequestManager that `p.g`
// registers with its real Lifecycle, so it starts, stops and is destroyed with it.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class l_2 implements LifecycleListener {
    public final RequestManager manager;
    public final LifecycleHook p;

    public l_2(RequestManager manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.p = new LifecycleHook(lifecycle);
    }

    @Override
    public void onStart() {
        manager.onStart();
    }

    @Override
    public void onStop() {
        manager.onStop();
    }

    @Override
    public void onDestroy() {
        manager.onDestroy();
    }

    public static final class LifecycleHook {
        public final Lifecycle lifecycle;

        LifecycleHook(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void g(l_2 listener) {
            lifecycle.addListener(listener);
        }
    }
}
