/*
 * Static helpers for fragment changes: one begins a transaction on the given manager, the other
 * removes a fragment and commits the change.
 */
package helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }

    /** Removes the fragment, pushing the change under backStackName when one is given. */
    public static void removeAndCommit(FragmentTransaction transaction, Fragment fragment, String backStackName, boolean allowStateLoss) {
        transaction.remove(fragment);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        // commitAllowingStateLoss still commits after the host has saved its state, where plain
        // commit throws an IllegalStateException.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
