// Stand-in for the fragment manager as the code names it: x(boolean) runs its pending
// transactions on the real FragmentManager.
package androidx.fragment.app;

public class J_2 {
    public final FragmentManager manager;

    public J_2(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean x(boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }
}
