/*
 * One sidebar entry: icons for its selected and unselected states, its label, and the tag that is
 * matched against the current tab.
 */
package menu;

public class MenuItem {
    public final int selectedIcon;
    public final int unselectedIcon;
    public final String label;
    public final String tag;

    public MenuItem(int selectedIcon, int unselectedIcon, String label, String tag) {
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.label = label;
        this.tag = tag;
    }
}
