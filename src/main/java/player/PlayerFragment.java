/*
 * Builds a control layer in code: a focusable resize button holding a crop icon, pinned to the
 * bottom end of a frame. Its views are kept in binding, and its focus changes go to a
 * FocusListener that holds this fragment.
 */
package player;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.lists.FocusListener;
import tordetra.player.R;

/**
 * The player's control layer: its resize button counts focus as user interaction and restyles
 * itself and its icon (FocusListener's default kind).
 */
public class PlayerFragment extends Fragment {
    /**
     * Created along with the fragment, so it exists before any view does.
     */
    public final Controller playerController = new Controller();
    public Binding binding;

    public static final class Controller {
        public boolean userInteracted;
    }

    public static final class Binding {
        public final View resizeButton;
        public final ImageView resizeIcon;

        public Binding(View resizeButton, ImageView resizeIcon) {
            this.resizeButton = resizeButton;
            this.resizeIcon = resizeIcon;
        }
    }

    /**
     * requireContext throws an IllegalStateException when the fragment is not attached.
     */
    public Context getViewContext() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout resizeButton = new FrameLayout(context);
        // Without focusability the button never gets focus, so its focus listener would never run.
        resizeButton.setFocusable(true);
        resizeButton.setBackgroundResource(R.drawable.resizebtn_bg);
        ImageView resizeIcon = new ImageView(context);
        resizeIcon.setImageResource(android.R.drawable.ic_menu_crop);
        resizeButton.addView(resizeIcon);
        root.addView(resizeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // binding is set before the focus listener is attached, so a focus callback already finds
        // it set.
        this.binding = new Binding(resizeButton, resizeIcon);
        resizeButton.setOnFocusChangeListener(new FocusListener(6, this));
        return root;
    }
}
