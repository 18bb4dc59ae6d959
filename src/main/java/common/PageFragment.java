package common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import tordetra.player.pages.MainActivity;

/**
 * A page of the main screen. The page's view takes the focus when the sidebar gives it away.
 */
public class PageFragment extends Fragment {
    public MainActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setFocusable(true);
        return page;
    }

    /** Returns true when the page used the key. */
    public boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean isFullscreen() {
        return false;
    }

    public void dismissOverlay() {
    }
}
