package app.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Shows the dialogs under test and works their lists. */
final class Dialogs {
    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static <T extends androidx.fragment.app.m_2> T show(FragmentActivity host, T dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle();
        return dialog;
    }

    static void click(RecyclerView list, int row) {
        press(list.findViewHolderForAdapterPosition(row).itemView);
    }

    static void press(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
