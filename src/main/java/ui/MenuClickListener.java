package ui;

import menu.MenuItem;
import tordetra.player.pages.MainActivity;

/**
 * Reports a sidebar entry's press (true) or focus (false) to the main screen.
 */
public final class MenuClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onMenuEvent(int position, MenuItem item, boolean click) {
        MainActivity.handleMenuClick(activity, position, item, click);
    }
}
