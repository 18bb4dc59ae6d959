/*
 * Runs the app's main screen: a two-list sidebar menu beside one fragment container, with
 * remote-control keys routed between the two. onCreate loads categories, resets the shared tab
 * state and cached pages, builds the menu from the app info and shows the home page. Menu clicks
 * go through handleMenuClick to either selectTab or an exit dialog, and selectTab and showTab
 * record the tab in the static currentTab and tabIndex and swap the container's fragment onto the
 * back stack under that tab name. dispatchKeyEvent and toggleSidebar move focus between sidebar
 * and content, tracked by sidebarFocused, while searchSelected and exitSelected stop Up and Down
 * at the list ends.
 */
package tordetra.player.pages;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import tordetra.player.R;
import tordetra.player.app.MyApp;
import tordetra.player.models.AppInfoModel;
import tordetra.player.models.WordModels;

import access.AppInfoUtils;
import catchup.CatchUpFragment;
import category.CategoryFilter;
import common.PageFragment;
import core.AppConfig;
import core.DeviceUtils;
import films.FilmsFragment;
import helpers.FragmentTransactions;
import home.HomeFragment;
import listeners.ConfirmAction;
import live.LiveTvFragment;
import live.LiveTvMobileFragment;
import menu.MainRunnable;
import menu.MenuAdapter;
import menu.MenuItem;
import series.SeriesFragment;
import settings.SettingsFragment;
import ui.ConfirmDialog;
import ui.MenuClickListener;

public class MainActivity extends FragmentActivity {

    /**
     * Static, so the selected tab outlives any one activity instance and can be read by the static
     * handleMenuClick; onCreate sets it back to search.
     */
    public static String currentTab = "search";
    /**
     * Position set in selectTab: search 0, live_tv 1, catch_up 2, films 3, series 4, settings 5.
     * These match menu positions only when films and series are offered; on a limited account
     * settings sits at position 3.
     */
    public static int tabIndex = 0;

    public RelativeLayout rootLayout;
    public ConstraintLayout contentLayout;
    public RecyclerView firstList, secondList;
    public MenuAdapter menuAdapter, secondAdapter;
    public ArrayList menuItems;
    public AppConfig appConfig;
    public boolean menuOpen = false;

    /**
     * Set when the focused entry is the top or the bottom one, and dispatchKeyEvent then swallows
     * Up or Down.
     */
    public boolean searchSelected = false;
    public boolean exitSelected = false;
    /**
     * Starts true so that the toggleSidebar call in onCreate flips it to false, leaving focus with
     * the content.
     */
    public boolean sidebarFocused = true;
    public ImageView logoView;

    /**
     * Builds the shared menu in display order, one MenuItem per tab tag with selected and
     * unselected icons and a label. appConfig must be set first because the app info is read from
     * it. A limited account gives 5 items (search, live_tv, catch_up, settings, exit); otherwise
     * there are 7, with films and series after catch_up.
     */
    public final ArrayList buildMenuItems(WordModels words) {
        AppInfoModel appInfo = appConfig.getAppInfo();
        ArrayList items = new ArrayList();

        items.add(new MenuItem(R.drawable.home_selected, R.drawable.home_unselected, words.getHome(), "search"));
        items.add(new MenuItem(R.drawable.live_selected, R.drawable.live_unselected, words.getLive_tv(), "live_tv"));
        items.add(new MenuItem(R.drawable.catch_up_selected, R.drawable.catch_up_unselected, words.getCatch_up(), "catch_up"));

        // Movies and series are only offered when the account is not restricted
        if (!AppInfoUtils.hasLimitedAccess(appInfo)) {
            items.add(new MenuItem(R.drawable.movies_selected, R.drawable.movies_unselected, words.getMovies(), "films"));
            items.add(new MenuItem(R.drawable.series_selected, R.drawable.series_unselected, words.getSeries(), "series"));
        }

        items.add(new MenuItem(R.drawable.settings_selected, R.drawable.settings_unselected, words.getSettings(), "settings"));
        items.add(new MenuItem(R.drawable.exit_selected, R.drawable.exit_unselected, words.getExit(), "exit"));

        return items;
    }

    /**
     * Routes key presses in two passes: while the content has focus, a key-down goes to the
     * current page first, and the sidebar rules below apply only if the page declines it. Any key
     * not consumed falls through to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // While the content has focus, the current page handles keys first
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                !sidebarFocused &&
                currentFragment().isAdded() &&
                currentFragment().onKeyEvent(keyEvent)) {
            return true;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_MENU: {
                    // On a television, Back and Menu only toggle the sidebar. Elsewhere they go on
                    // to super, so Back reaches onBackPressed.
                    if (DeviceUtils.isTelevision(this)) {
                        toggleSidebar();
                        return true;
                    }
                    break;
                }
                // Left is passed on while the page is fullscreen and swallowed when the sidebar
                // already has focus. With content focused it is passed on if menuOpen is false,
                // and toggles to the sidebar only when menuOpen is true.
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (currentFragment().isFullscreen()) break;
                    if (!menuOpen || sidebarFocused) {
                        if (sidebarFocused) {
                            return true;
                        }
                        break;
                    } else {
                        toggleSidebar();
                        return true;
                    }
                }
                // Right moves focus from the sidebar into the content, unless the page is
                // fullscreen or the content already has focus.
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (currentFragment().isFullscreen() || !sidebarFocused) break;
                    toggleSidebar();
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // Keeps focus from leaving the last menu entry
                    if (exitSelected) {
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_UP: {
                    // Keeps focus from leaving the first menu entry
                    if (searchSelected) {
                        return true;
                    }
                    break;
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Casts whatever fragment sits in the container, so every page placed there must be a
     * PageFragment.
     */
    public final PageFragment currentFragment() {
        return (PageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Records the tag and its tabIndex; tags outside the six listed, such as exit, keep the
     * previous tabIndex. With a null or already-added fragment the page is chosen by showTab.
     * Otherwise the menu highlight is synced and the given fragment replaces the container's
     * content, pushed on the back stack under the tab name.
     */
    public final void selectTab(String tag, PageFragment fragment) {
        currentTab = tag;
        switch (tag) {
            case "search": {
                tabIndex = 0;
                break;
            }
            case "series": {
                tabIndex = 4;
                break;
            }
            case "catch_up": {
                tabIndex = 2;
                break;
            }
            case "films": {
                tabIndex = 3;
                break;
            }
            case "live_tv": {
                tabIndex = 1;
                break;
            }
            case "settings": {
                tabIndex = 5;
                break;
            }
        }
        if (fragment == null || fragment.isAdded()) {
            showTab();
        } else {
            if (!currentTab.equals((String) menuAdapter.selectedTag)) {
                menuAdapter.selectedTag = currentTab;
                menuAdapter.refresh();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack(currentTab);
            transaction.commit();
        }
    }

    /**
     * Syncs the first list's highlight with currentTab, then picks the page. Home, catch-up, films
     * and series reuse a static instance that is created once with its tag argument and host. Live
     * TV comes from the TV or the mobile factory, chosen by device type, and settings is built new
     * each time. Any unrecognised tag, exit included, falls through to the home page.
     */
    public final void showTab() {
        if (!currentTab.equals((String) menuAdapter.selectedTag)) {
            menuAdapter.selectedTag = currentTab;
            menuAdapter.refresh();
        }
        PageFragment page = null;
        switch (currentTab) {
            case "search":
            default: {
                if (HomeFragment.instance == null) {
                    HomeFragment.instance = new HomeFragment();
                    Bundle args = new Bundle();
                    args.putString("tag", currentTab);
                    args.putString("search_key", "");
                    HomeFragment.instance.host = this;
                    HomeFragment.instance.setArguments(args);
                }
                page = (HomeFragment.instance);
                break;
            }
            case "live_tv": {
                if (DeviceUtils.isTelevision(this)) {
                    page = LiveTvFragment.newInstance(currentTab, false, this);
                } else {
                    page = LiveTvMobileFragment.newInstance(currentTab, false, this);
                }
                break;
            }
            case "catch_up": {
                if (CatchUpFragment.instance == null) {
                    CatchUpFragment.instance = new CatchUpFragment();
                    Bundle args = new Bundle();
                    args.putString("tag", currentTab);
                    CatchUpFragment.instance.host = this;
                    CatchUpFragment.instance.setArguments(args);
                }
                page = (CatchUpFragment.instance);
                break;
            }
            case "films": {
                if (FilmsFragment.instance == null) {
                    FilmsFragment.instance = new FilmsFragment();
                    Bundle args = new Bundle();
                    args.putString("tag", currentTab);
                    FilmsFragment.instance.host = this;
                    FilmsFragment.instance.setArguments(args);
                }
                page = (FilmsFragment.instance);
                break;
            }
            case "series": {
                if (SeriesFragment.instance == null) {
                    SeriesFragment.instance = new SeriesFragment();
                    Bundle args = new Bundle();
                    args.putString("tag", currentTab);
                    SeriesFragment.instance.host = this;
                    SeriesFragment.instance.setArguments(args);
                }
                page = (SeriesFragment.instance);
                break;
            }
            case "settings": {
                SettingsFragment settingsPage = new SettingsFragment();
                Bundle args = new Bundle();
                args.putString("tag", currentTab);
                settingsPage.host = this;
                settingsPage.setArguments(args);
                page = settingsPage;
                break;
            }
        }
        // A page already in the container is not placed again, so reselecting the shown cached tab
        // adds no duplicate back-stack entry.
        if (page != null && !page.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, page);
            transaction.addToBackStack(currentTab);
            transaction.commit();
        }
    }

    /**
     * When click is true and the entry differs from currentTab, catch_up with no archive
     * categories only shows a toast, and exit toggles the confirm dialog: an open one is removed,
     * otherwise one is shown. Any other tag goes through selectTab. The Up/Down guard flags are
     * then recomputed, and if the sidebar has focus, focus moves to the content. When click is
     * false the flags follow the given entry instead, on a TV only while the sidebar has focus.
     */
    public static void handleMenuClick(
            MainActivity activity,
            Integer position,
            MenuItem menuItem,
            Boolean click
    ) {
        if (click) {
            if (!currentTab.equals(menuItem.tag)) {
                if (menuItem.tag.equals("catch_up") && MyApp.archiveCategories.isEmpty()) {
                    Toast.makeText(activity, "No CatchUp Datas", Toast.LENGTH_SHORT).show();
                } else {
                    if (menuItem.tag.equals("exit")) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = FragmentTransactions.newTransaction(fragmentManager, fragmentManager);
                        Fragment prev = fragmentManager.findFragmentByTag("fragment_exit");
                        if (prev != null) {
                            FragmentTransactions.removeAndCommit(transaction, prev, null, false);
                        } else {
                            ConfirmDialog dialog = ConfirmDialog.newInstance(
                                    MyApp.words.getExit(),
                                    MyApp.words.getExit_description(),
                                    MyApp.words.getStr_yes(),
                                    MyApp.words.getNo()
                            );
                            dialog.listener = new ConfirmAction(29, activity);
                            dialog.show(fragmentManager, "fragment_exit");
                        }
                    } else {
                        activity.selectTab(menuItem.tag, null);
                    }
                    // The bottom entry that blocks Down is exit while the sidebar has focus and
                    // settings otherwise. An exit click leaves currentTab unchanged, so the flags
                    // still reflect the tab on screen.
                    activity.exitSelected = currentTab.equals(activity.sidebarFocused ? "exit" : "settings");
                    activity.searchSelected = currentTab.equals("search");
                }
            }
            if (activity.sidebarFocused) {
                activity.toggleSidebar();
            }
        } else if (!DeviceUtils.isTelevision(activity) || activity.sidebarFocused) {
            activity.exitSelected = menuItem.tag.equals(activity.sidebarFocused ? "exit" : "settings");
            activity.searchSelected = menuItem.tag.equals("search");
        }
    }

    /**
     * Flips focus between content and sidebar. Moving to the content syncs menuAdapter's
     * highlight, posts a MainRunnable with 0 after 100 ms and dismisses the current page's
     * overlay. Moving to the sidebar syncs secondAdapter and posts a MainRunnable with 1. new
     * Handler() binds to the calling thread's looper, so this must run on a thread that has one,
     * such as the UI thread.
     */
    public final void toggleSidebar() {
        if (sidebarFocused) {
            sidebarFocused = false;
            if (!currentTab.equals((String) menuAdapter.selectedTag)) {
                menuAdapter.selectedTag = currentTab;
                menuAdapter.refresh();
            }
            new Handler().postDelayed(new MainRunnable(this, 0), 100);
            if (currentFragment() != null && currentFragment().isAdded()) {
                currentFragment().dismissOverlay();
            }
        } else {
            sidebarFocused = true;
            if (!currentTab.equals((String) secondAdapter.selectedTag)) {
                secondAdapter.selectedTag = currentTab;
                secondAdapter.refresh();
            }
            new Handler().postDelayed(new MainRunnable(this, 1), 100);
        }
    }

    @Override
    public final void onBackPressed() {
        // Index of the top back-stack entry. With 0 or 1 entries, i is below 1 and Back does
        // nothing, so the first page is never popped and the activity is not finished here. With 3
        // entries, i = 2: the top entry's name is logged and super pops it.
        int i = getSupportFragmentManager().getBackStackEntryCount() - 1;
        Log.e("EntryCount", "" + i);
        if (i < 1) {
            return;
        }
        Log.e("Entryfragment", getSupportFragmentManager().getBackStackEntryAt(i).getName());
        super.onBackPressed();
    }

    /**
     * Order matters here: appConfig must exist before the category loads and buildMenuItems read
     * it, and the views must be found before adapters attach. toggleSidebar runs before showTab,
     * so focus starts on the content.
     */
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);

        tabIndex = 0;
        appConfig = new AppConfig(this);
        CategoryFilter.loadArchiveCategories(this, appConfig.getHiddenLiveCategoryIds());
        CategoryFilter.loadSeriesCategories(this, appConfig.getHiddenSeriesCategoryIds());
        CategoryFilter.loadVodCategories(this, appConfig.getHiddenVodCategoryIds());

        // Cached pages are rebuilt for each new activity
        currentTab = "search";
        HomeFragment.instance = null;
        LiveTvFragment.instance = null;
        LiveTvMobileFragment.instance = null;
        CatchUpFragment.instance = null;
        FilmsFragment.instance = null;
        SeriesFragment.instance = null;
        secondList = findViewById(R.id.second_list);
        contentLayout = findViewById(R.id.content_layout);
        logoView = findViewById(R.id.logo_view);
        firstList = findViewById(R.id.first_list);
        rootLayout = findViewById(R.id.root_layout);

        menuItems = buildMenuItems(MyApp.words);

        firstList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        menuAdapter = new MenuAdapter(1);
        menuAdapter.selectedTag = currentTab;
        // subList(0, size) is a view backed by menuItems, so both adapters work on the same
        // MenuItem objects.
        menuAdapter.items = menuItems.subList(0, menuItems.size());
        menuAdapter.listener = new MenuClickListener(1, this);
        firstList.setAdapter(menuAdapter);

        secondList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        secondAdapter = new MenuAdapter(0);
        secondAdapter.selectedTag = currentTab;
        secondAdapter.items = menuItems;
        secondAdapter.listener = new MenuClickListener(1, this);
        secondList.setAdapter(secondAdapter);

        toggleSidebar();
        // Fullscreen, the screen kept on, and the navigation bar hidden in sticky immersive mode.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // currentTab was set to search above, so this opens the home page.
        showTab();
    }
}
