/*
 * A page fragment that newInstance builds once and then keeps in a static field, so every later
 * call returns that same object.
 */
package live;

import android.os.Bundle;

import common.PageFragment;
import tordetra.player.pages.MainActivity;

public class LiveTvFragment extends PageFragment {
    public static LiveTvFragment instance;

    /** The page is cached until MainActivity clears it. */
    public static LiveTvFragment newInstance(String tag, boolean fromSearch, MainActivity host) {
        // Later calls skip this block, so their tag, fromSearch and host are ignored.
        if (instance == null) {
            instance = new LiveTvFragment();
            Bundle args = new Bundle();
            args.putString("tag", tag);
            args.putBoolean("from_search", fromSearch);
            instance.host = host;
            instance.setArguments(args);
        }
        return instance;
    }
}
