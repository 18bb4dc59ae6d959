package home;

import common.PageFragment;

public class PlayerFragment extends PageFragment {
    public static PlayerFragment instance;
}
