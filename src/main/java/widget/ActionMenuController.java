/*
 * Holds a PopupMenu given at construction and shows it when showMenu is called, adding no logic of
 * its own.
 */
package widget;

import android.widget.PopupMenu;

/**
 * Opens a toolbar's overflow menu.
 */
public final class ActionMenuController {
    public final PopupMenu popup;

    public ActionMenuController(PopupMenu popup) {
        this.popup = popup;
    }

    public void showMenu() {
        popup.show();
    }
}
