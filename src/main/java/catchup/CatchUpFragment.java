/*
 * A PageFragment that adds only a static instance slot.
 */
package catchup;

import common.PageFragment;

public class CatchUpFragment extends PageFragment {
    public static CatchUpFragment instance;
}
