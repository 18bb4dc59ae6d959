/*
 * A page fragment with a static field that can hold one shared instance.
 */
package home;

import common.PageFragment;

public class HomeFragment extends PageFragment {
    public static HomeFragment instance;
}
