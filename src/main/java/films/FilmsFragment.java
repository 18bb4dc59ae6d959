/*
 * A page fragment whose static field can keep one shared instance.
 */
package films;

import common.PageFragment;

public class FilmsFragment extends PageFragment {
    public static FilmsFragment instance;
}
