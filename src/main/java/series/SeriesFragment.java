/*
 * A page fragment for series that has a shared static instance field.
 */
package series;

import common.PageFragment;

public class SeriesFragment extends PageFragment {
    public static SeriesFragment instance;
}
