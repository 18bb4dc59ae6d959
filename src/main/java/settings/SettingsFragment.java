/*
 * A page fragment for settings that adds nothing to PageFragment.
 */
package settings;

import common.PageFragment;

public class SettingsFragment extends PageFragment {
}
