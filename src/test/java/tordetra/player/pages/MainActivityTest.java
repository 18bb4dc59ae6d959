/*
 * Exercises MainActivity's sidebar menu, page switching and key handling. Helpers seed the PREF
 * shared preferences before launch, start the activity and let 200 ms of main-looper time pass.
 * They then press menu entries by tag, send keys either straight to dispatchKeyEvent or through
 * the window as a device with keys would, and read labels back from the lists. The tests cover
 * which menu entries app_info allows, how hidden and archive categories are filtered at start,
 * which page each tab opens, the television layout, the exit dialog, focus moves between sidebar
 * and page, and Back on the first page.
 */
package tordetra.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import category.CategoryFilter;
import common.PageFragment;
import core.MainController;
import home.HomeFragment;
import live.LiveTvFragment;
import live.LiveTvMobileFragment;
import menu.MenuItem;
import settings.SettingsFragment;
import tordetra.player.R;
import tordetra.player.app.MyApp;
import tordetra.player.models.CategoryModel;
import tordetra.player.models.EPGChannel;
import ui.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * commit writes synchronously, so the value is in place before the activity reads it; a null
     * json removes the key.
     */
    static void store(String key, String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putString(key, json).commit();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during startup run before the test inspects fragments and lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /**
     * Reads only the children the RecyclerView has laid out, in screen order.
     */
    static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.menu_label)).getText().toString());
        }
        return labels;
    }

    static void press(MainActivity activity, String tag) {
        // Clicks in whichever list matches the sidebar state; the entry with the tag must have a
        // bound view holder at that moment, or the lookup returns null.
        RecyclerView list = activity.sidebarFocused ? activity.secondList : activity.firstList;
        for (int i = 0; i < activity.menuItems.size(); i++) {
            if (((MenuItem) activity.menuItems.get(i)).tag.equals(tag)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static boolean key(MainActivity activity, int keyCode) {
        // Goes straight to the activity, without window focus, and sends only the down event; the
        // result says whether the key was consumed.
        boolean used = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return used;
    }

    /** Starts out of touch mode, as a device with keys. */
    static MainActivity startWithKeys() {
        // Must run before start so the activity comes up out of touch mode and views can take
        // focus from keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        return start();
    }

    /** A key as a device with keys sends it: to the window of view, which then has the focus. */
    public static View remote(View view, int... keyCodes) {
        ViewRootImpl root = view.getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        for (int keyCode : keyCodes) {
            root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Returns the view that holds focus after the last key, which the tests compare against
        // list positions.
        return view.findFocus();
    }

    @Test
    public void startShowsTheMenuAndTheHomePage() {
        store("app_info", "{\"is_restricted\":false}");
        MainActivity activity = start();
        // With is_restricted false all seven entries appear, and Home is the first page.
        assertEquals(List.of("Home", "Live TV", "Catch Up", "Movies", "Series", "Settings", "Exit"), labels(activity.firstList));
        assertTrue(activity.currentFragment() instanceof HomeFragment);
        assertFalse(activity.sidebarFocused);
    }

    @Test
    public void restrictedOrMissingAppInfoDropsFilmsAndSeries() {
        store("app_info", "{\"is_restricted\":true}");
        assertEquals(List.of("Home", "Live TV", "Catch Up", "Settings", "Exit"), labels(start().firstList));
        // A missing app_info counts as restricted and gives the same five entries.
        store("app_info", null);
        assertEquals(5, start().menuItems.size());
    }

    @Test
    public void categoriesLoadWithoutHiddenIdsAndArchiveNeedsCatchUpChannels() {
        store("live_categories", "[{\"category_id\":\"L1\",\"category_name\":\"News\"},{\"category_id\":\"L2\",\"category_name\":\"Sport\"},{\"category_id\":\"L3\",\"category_name\":\"Kids\"}]");
        store("vod_categories", "[{\"category_id\":\"V1\",\"category_name\":\"Drama\"},{\"category_id\":\"V2\",\"category_name\":\"Comedy\"}]");
        store("series_categories", "[{\"category_id\":\"S1\",\"category_name\":\"Crime\"}]");
        // The hidden id "l3" still hides L3, so hidden ids match regardless of case here.
        store("hidden_live_categories", "[\"l3\"]");
        store("hidden_vod_categories", "[\"V1\"]");
        store("hidden_series_categories", "[\"S1\"]");
        // L2 and L3 have an archive and L1 has none; L3 is hidden, which leaves L2 as the only
        // archive category.
        for (String id : new String[] {"L2", "L3"}) {
            EPGChannel withArchive = new EPGChannel();
            withArchive.category_id = id;
            withArchive.tv_archive = "1";
            MainController.getInstance().realm.insert(withArchive);
        }
        EPGChannel withoutArchive = new EPGChannel();
        withoutArchive.category_id = "L1";
        withoutArchive.tv_archive = "0";
        MainController.getInstance().realm.insert(withoutArchive);
        start();
        assertEquals(List.of("L1", "L2"), ids(MyApp.liveCategories));
        assertEquals(List.of("V2"), ids(MyApp.vodCategories));
        assertEquals(List.of(), ids(MyApp.seriesCategories));
        assertEquals(List.of("L2"), ids(MyApp.archiveCategories));

        prefs.CategoryStore categoryStore = new prefs.CategoryStore(RuntimeEnvironment.getApplication());
        // hiddenCategoryIds is static, so an id added here hides that category for any store.
        CategoryFilter.hiddenCategoryIds.add("L9");
        assertTrue(CategoryFilter.isHiddenCategory(categoryStore, "L9", "News"));
        assertFalse(CategoryFilter.isHiddenCategory(categoryStore, "L1", "Adult News"));
        // "Adult News" is hidden only once keyword_filter is on, while "News" stays visible.
        categoryStore.preferences.edit().putBoolean("keyword_filter", true).commit();
        assertTrue(CategoryFilter.isHiddenCategory(categoryStore, "L1", "Adult News"));
        assertFalse(CategoryFilter.isHiddenCategory(categoryStore, "L1", "News"));
    }

    static List<String> ids(List<CategoryModel> categories) {
        List<String> ids = new ArrayList<>();
        for (CategoryModel category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }

    @Test
    public void pressingTabsShowsTheirPages() {
        MainActivity activity = start();
        press(activity, "live_tv");
        // Without the television qualifier, the Live TV tab opens the mobile page.
        assertTrue(activity.currentFragment() instanceof LiveTvMobileFragment);
        assertEquals("live_tv", activity.menuAdapter.selectedTag);

        press(activity, "catch_up");
        // No channel has an archive here, so Catch Up only shows a toast and the current tab stays
        // Live TV.
        assertEquals("No CatchUp Datas", ShadowToast.getTextOfLatestToast());
        assertEquals("live_tv", MainActivity.currentTab);

        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(activity.sidebarFocused);
        // Pressing the current page's tab from secondList leaves the sidebar and keeps the same
        // page.
        press(activity, "live_tv");
        assertFalse(activity.sidebarFocused);
        assertTrue(activity.currentFragment() instanceof LiveTvMobileFragment);
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionShowsTheTvPageAndLeftFocusesItsEntry() {
        MainActivity activity = startWithKeys();
        View window = activity.getWindow().getDecorView();
        // Left enters the sidebar, down moves from Home to Live TV, and center opens it as the TV
        // page.
        remote(window, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.currentFragment() instanceof LiveTvFragment);
        // Left from the page lands on the sidebar entry of the current tab, position 1.
        assertEquals(1, activity.secondList.getChildAdapterPosition(remote(window, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(key(activity, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.sidebarFocused);
    }

    @Test
    @Config(qualifiers = "television")
    public void exitAsksWithNoFocusedAndYesClosesTheApp() {
        MainActivity activity = startWithKeys();
        View window = activity.getWindow().getDecorView();
        // No app_info is stored, so the menu has five entries, and four downs from Home reach Exit
        // at position 4.
        remote(window, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        assertEquals("Exit", dialog.titleView.getText().toString());
        View dialogWindow = dialog.getDialog().getWindow().getDecorView();
        // No has focus first, so center on it only closes the dialog.
        assertEquals(R.id.confirm_no, dialogWindow.findFocus().getId());
        remote(dialogWindow, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(dialog.isAdded() || activity.isFinishing());

        // A second press while the dialog is open leaves no dialog; the third press opens it
        // again, and Yes finishes the activity.
        press(activity, "exit");
        press(activity, "exit");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_exit"));
        press(activity, "exit");
        dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        dialog.yesButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Page stub that consumes only DPAD_UP and lets the test set whether it is fullscreen.
     */
    public static class KeyPage extends PageFragment {
        boolean fullscreen;

        @Override
        public boolean onKeyEvent(KeyEvent keyEvent) {
            return keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
        }

        @Override
        public boolean isFullscreen() {
            return fullscreen;
        }
    }

    @Test
    public void keysMoveBetweenSidebarAndPage() {
        MainActivity activity = start();
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(activity.sidebarFocused);
        // A second left while in the sidebar is still consumed and keeps the sidebar focused.
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(activity.sidebarFocused);

        activity.secondList.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        assertTrue(activity.searchSelected);
        // Up on the first secondList entry and down on the last one are both consumed.
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_UP));
        activity.secondList.findViewHolderForAdapterPosition(activity.menuItems.size() - 1).itemView.requestFocus();
        assertTrue(activity.exitSelected);
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_DOWN));

        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(activity.sidebarFocused);

        KeyPage page = new KeyPage();
        activity.selectTab("search", page);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the flag set by the earlier focus so that up is no longer tied to the search
        // entry; KeyPage consumes up.
        activity.searchSelected = false;
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_UP));
        page.fullscreen = true;
        // A fullscreen page keeps left from opening the sidebar.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertFalse(activity.sidebarFocused);
    }

    @Test
    public void backNeverPopsTheFirstPage() {
        MainActivity activity = start();
        View window = activity.getWindow().getDecorView();
        // Back on the first page neither pops it nor finishes the activity, while Back from
        // Settings returns to Home.
        remote(window, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.currentFragment() instanceof HomeFragment);
        assertFalse(activity.isFinishing());

        press(activity, "settings");
        assertTrue(activity.currentFragment() instanceof SettingsFragment);
        remote(window, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.currentFragment() instanceof HomeFragment);
    }
}
