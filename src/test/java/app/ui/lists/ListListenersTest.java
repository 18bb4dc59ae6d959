package app.ui.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import inputs.FocusToggleController;
import player.PlayerFragment;
import tordetra.player.R;
import tordetra.player.models.AppInfoModel;
import tordetra.player.models.MovieCreditModel;
import tordetra.player.pages.movie.MovieCreditActivity;

@RunWith(RobolectricTestRunner.class)
public class ListListenersTest {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    boolean shows(Drawable drawable, int resource) {
        return drawable.getConstantState() == activity.getDrawable(resource).getConstantState();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void focusLooksFollowTheFocus() {
        View row = new View(activity);
        Object[] holders = {new TrackHolder(row), new AudioTrackHolder(row), new SubtitleTrackHolder(row), new OptionHolder(row)};
        int[] looks = {R.drawable.track_row_focused, R.drawable.track_row_focused, R.drawable.track_row_focused, R.drawable.slcted_btn_text};
        for (int kind = 0; kind < 4; kind++) {
            FocusListener listener = new FocusListener(kind, holders[kind]);
            listener.onFocusChange(row, true);
            assertTrue(shows(row.getBackground(), looks[kind]));
            listener.onFocusChange(row, false);
            assertEquals(0, ((ColorDrawable) row.getBackground()).getColor());
        }

        LinearLayout layout = new LinearLayout(activity);
        EditText field = new EditText(activity);
        View clearIcon = new View(activity);
        Button other = new Button(activity);
        layout.addView(field);
        layout.addView(clearIcon);
        layout.addView(other);
        activity.setContentView(layout);
        new FocusToggleController(field, clearIcon);
        field.setText("abc");
        field.requestFocus();
        assertEquals(View.VISIBLE, clearIcon.getVisibility());
        other.requestFocus();
        assertEquals(View.GONE, clearIcon.getVisibility());

        PlayerFragment player = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        View resize = player.binding.resizeButton;
        resize.requestFocus();
        assertTrue(player.playerController.userInteracted);
        assertTrue(shows(resize.getBackground(), R.drawable.resizebtn_selectedbg));
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.dark_grey_color), PorterDuff.Mode.SRC_IN),
                player.binding.resizeIcon.getColorFilter());
        resize.getOnFocusChangeListener().onFocusChange(resize, false);
        assertTrue(shows(resize.getBackground(), R.drawable.resizebtn_bg));
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.white_color), PorterDuff.Mode.SRC_IN),
                player.binding.resizeIcon.getColorFilter());
    }

    void assertLook(CreditHolder card, boolean focused) {
        assertEquals(focused ? 1.0f : 0.95f, card.cardView.getScaleX(), 0f);
        assertEquals(focused, card.nameText.isSelected());
        assertTrue(shows(card.cardView.getBackground(),
                focused ? R.drawable.card_background_light_focused_bg : R.drawable.card_background_light_nonfocus_bg));
    }

    @Test
    public void creditCardsShowTheirCreditOnFocusOrTouchUp() {
        ArrayList<MovieCreditModel> credits = new ArrayList<>(Arrays.asList(
                new MovieCreditModel("Ann"), new MovieCreditModel("Bob"), new MovieCreditModel("Cy")));
        MovieCreditActivity.currentIndex = 0;
        MovieCreditActivity screen = Robolectric.buildActivity(MovieCreditActivity.class,
                new Intent(activity, MovieCreditActivity.class).putExtra("credits", credits)).setup().get();
        idle();
        assertEquals("Ann", screen.creditText.getText().toString());
        CreditHolder[] cards = new CreditHolder[3];
        for (int i = 0; i < 3; i++) {
            cards[i] = (CreditHolder) screen.creditList.findViewHolderForAdapterPosition(i);
        }
        assertEquals("Bob", cards[1].nameText.getText().toString());
        cards[1].cardView.requestFocus();
        assertLook(cards[1], true);
        assertEquals("Bob", screen.creditText.getText().toString());
        assertEquals(1, MovieCreditActivity.currentIndex);

        cards[2].cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertLook(cards[2], true);
        assertEquals("Bob", screen.creditText.getText().toString());
        cards[2].cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertLook(cards[2], false);
        cards[2].cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertLook(cards[2], true);
        assertEquals("Cy", screen.creditText.getText().toString());

        cards[0].cardView.requestFocus();
        assertLook(cards[1], false);
        assertEquals("Ann", screen.creditText.getText().toString());
    }

    @Test
    public void appLinkClicksReportTheUrlModelPositionAndTrue() {
        List<AppInfoModel.UrlModel> links = Arrays.asList(new Gson().fromJson(
                "[{name:'Site',url:'u0'},{name:'Help',url:'u1'}]", AppInfoModel.UrlModel[].class));
        List<Object> reports = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        for (int kind = 1; kind >= 0; kind--) {
            list.setAdapter(new AppLinkAdapter(kind, links, (url, position, selected) -> reports.add(Arrays.asList(url, position, selected))));
            idle();
            IconLabelHolder row = (IconLabelHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals("Help", row.labelText.getText().toString());
            row.itemView.performClick();
        }
        assertEquals(Arrays.asList(Arrays.asList(links.get(1), 1, true), Arrays.asList(null, 1, true)), reports);
    }
}
