// Stand-in for the end of a fragment's view animation as the code names it: `b` the container,
// `c` the animated view, `d` the effect whose d() reports it complete.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public final ViewGroup b;
    public final View c;
    public final Effect d;

    public e_2(ViewGroup container, View view, Effect effect) {
        b = container;
        c = view;
        d = effect;
    }

    public static class Effect {
        public boolean complete;

        public void d() {
            complete = true;
        }
    }
}
