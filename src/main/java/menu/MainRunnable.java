/*
 * Switches which of the activity's two menu lists is visible and then requests focus. Kind 0
 * focuses the current page's view; kind 1 focuses the row of the unfolded list whose tag equals
 * MainActivity.currentTab.
 */
package menu;

import android.view.View;

import tordetra.player.pages.MainActivity;

/**
 * Moves the focus after toggleSidebar: kind 0 to the page, with the sidebar folded beside it;
 * kind 1 to the unfolded sidebar, on the current tab's entry.
 */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.menuOpen = true;
            activity.secondList.setVisibility(View.GONE);
            activity.firstList.setVisibility(View.VISIBLE);
            // Both the page and its view may be absent, and then nothing takes the focus.
            if (activity.currentFragment() != null && activity.currentFragment().getView() != null) {
                activity.currentFragment().getView().requestFocus();
            }
        } else {
            activity.firstList.setVisibility(View.GONE);
            activity.secondList.setVisibility(View.VISIBLE);
            // With no matching tag, currentItem is null and indexOf gives -1, which Math.max turns
            // into row 0.
            int position = activity.menuItems.indexOf(currentItem());
            View row = activity.secondList.getLayoutManager().findViewByPosition(Math.max(position, 0));
            // findViewByPosition returns null for a row that is not laid out, so the list itself
            // takes the focus instead.
            if (row != null) {
                row.requestFocus();
            } else {
                activity.secondList.requestFocus();
            }
        }
    }

    private Object currentItem() {
        for (Object item : activity.menuItems) {
            // Each entry must be a MenuItem with a non-null tag; a null currentTab simply matches
            // nothing.
            if (((MenuItem) item).tag.equals(MainActivity.currentTab)) {
                return item;
            }
        }
        return null;
    }
}
