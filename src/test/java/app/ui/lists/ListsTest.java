/*
 * Tests the list adapters, holders and focus listeners that render episodes, seasons, channels,
 * credits and app links. host puts an adapter into a RecyclerView as the activity's content, lays
 * it out, then rebinds every row in place; row, text, shows and request read back holders, text,
 * drawable identity and the fields of the Glide request started for an image view. Click handlers
 * append their arguments to reports, which tests compare in order, and Glide is torn down after
 * each test.
 */
package app.ui.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.*;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import inputs.*;
import player.PlayerFragment;
import playback.PlayerActivity;
import tordetra.player.R;
import tordetra.player.models.*;
import tordetra.player.pages.movie.MovieCreditActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
  /**
   * A fresh activity per test instance; episodeAndSeasonCards replaces it with a player activity
   * before building its lists.
   */
  FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
  final List<Object> reports = new ArrayList<>();

  @After
  public void releaseGlide() {
    Glide.tearDown(); // else it keeps the first test's resources
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * With no item animator, the rebind below changes rows in place instead of running change
   * animations.
   */
  RecyclerView host(RecyclerView.Adapter adapter) {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setItemAnimator(null);
    list.setAdapter(adapter);
    activity.setContentView(list);
    idle();
    // SDK 35 puts detached (new) rows in touch mode, unable to take focus as on a TV: rebind in place
    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    idle();
    return list;
  }

  /**
   * Unchecked cast to whatever holder type the caller assigns; null if the row is not laid out.
   */
  static <T> T row(RecyclerView list, int position) {
    return (T) list.findViewHolderForAdapterPosition(position);
  }

  static String text(TextView view) {
    return view.getText().toString();
  }

  /**
   * Drawables loaded from the same resource share a constant state, so this checks which resource
   * is shown rather than instance identity.
   */
  boolean shows(Drawable drawable, int resource) {
    return drawable.getConstantState() == activity.getDrawable(resource).getConstantState();
  }

  /**
   * Reflection reads a private field, such as model or overrideWidth, of the request Glide tagged
   * on the view, so the view must already have a request.
   */
  static Object request(ImageView view, String field) throws Exception {
    Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    Field value = request.getClass().getDeclaredField(field);
    value.setAccessible(true);
    return value.get(request);
  }

  /**
   * Kind 0 yields EpisodeDetailHolder rows, 1 EpisodeCardHolder and 2 SimpleCardHolder; season is
   * zero-based and shown plus one, and selected is the row marked as current, with -1 meaning
   * none.
   */
  RecyclerView episodes(int kind, int season, int selected, String... json) {
    ContentAdapter adapter = new ContentAdapter(kind);
    adapter.context = activity;
    adapter.seasonIndex = season;
    adapter.actionHandler = (item, position) -> reports.add(Arrays.asList(item, position));
    List<EpisodeModel> items = new ArrayList<>();
    for (String one : json) {
      items.add(new Gson().fromJson(one, EpisodeModel.class));
    }
    adapter.updateItems(selected, items);
    return host(adapter);
  }

  @Test
  public void episodeRows() throws Exception {
    RecyclerView list = episodes(0, 1, 1, "{title:'Pilot',stream_icon:'s0',info:{duration:'1:05:00',movie_image:'m0'}}",
        "{title:'Two',stream_icon:'s1'}");
    EpisodeDetailHolder first = row(list, 0), second = row(list, 1);
    // Season index 1 and row 0 give "S2 .E1"; a duration of 1:05:00 shows as "1h 5m", and the
    // request is sized to the poster's measured width.
    assertEquals("S2 .E1", text(first.episodeText));
    assertEquals("Pilot", text(first.titleText));
    assertEquals("1h 5m", text(first.durationText));
    assertEquals("m0", request(first.posterView, "model"));
    assertEquals(first.posterView.getMeasuredWidth(), request(first.posterView, "overrideWidth"));
    assertEquals(View.GONE, first.badgeView.getVisibility());
    assertFalse(first.itemView.hasFocus());
    // Row 1, the selected one, shows its badge, holds focus and selects its title.
    assertEquals(View.VISIBLE, second.badgeView.getVisibility());
    assertTrue(second.itemView.hasFocus() && second.titleText.isSelected());
  }

  @Test
  public void durationAndPosterRules() throws Exception {
    String[] rows = {"{stream_icon:'s0',info:{duration:'0:45:10',movie_image:'m0'}}",
        "{stream_icon:'s1',info:{movie_image:'m1'}}", "{stream_icon:'s2'}"};
    RecyclerView list = episodes(0, 0, -1, rows);
    // Seconds are dropped and a missing duration shows as 0h 0m; the poster uses movie_image when
    // present and otherwise stream_icon.
    String[] durations = {"0h 45m", "0h 0m", "0h 0m"}, posters = {"m0", "m1", "s2"};
    for (int i = 0; i < 3; i++) {
      EpisodeDetailHolder holder = row(list, i);
      assertEquals(durations[i], text(holder.durationText));
      assertEquals(posters[i], request(holder.posterView, "model"));
    }
    // With is_m3u set, row 0 uses its stream_icon even though it has a movie_image.
    activity.getSharedPreferences("PREF", 0).edit().putBoolean("is_m3u", true).commit();
    list = episodes(0, 0, -1, rows);
    assertEquals("s0", request(((EpisodeDetailHolder) row(list, 0)).posterView, "model"));
  }

  @Test
  public void episodeAndSeasonCards() throws Exception {
    String[] rows = {"{stream_icon:'s0',info:{movie_image:'m0'}}", "{stream_icon:'s1'}"};
    activity = Robolectric.buildActivity(SeriesPlayerActivity.class, new Intent()
        .putExtra(PlayerActivity.EXTRA_URL, "file:///e.mp4")).setup().get();
    // Kind 1 with season 0 titles row 0 "S1 .E1"; kind 2 with season 2 titles row 1 "S3 .E2", and
    // a row without movie_image falls back to stream_icon.
    RecyclerView list = episodes(1, 0, 1, rows);
    EpisodeCardHolder card = row(list, 0), selected = row(list, 1);
    assertEquals("S1 .E1", text(card.titleText));
    assertEquals("m0", request(card.posterView, "model"));
    assertEquals(View.GONE, card.badgeView.getVisibility());
    assertEquals(View.VISIBLE, selected.badgeView.getVisibility());
    assertTrue(selected.itemView.hasFocus() && selected.titleText.isSelected());
    list = episodes(2, 2, 0, rows);
    SimpleCardHolder season = row(list, 0), other = row(list, 1);
    assertEquals("S3 .E2", text(other.titleText));
    assertEquals("s1", request(other.posterView, "model"));
    // The selected season card gets a start drawable and the focused background; the other card
    // gets neither.
    assertNotNull(season.titleText.getCompoundDrawables()[0]);
    assertTrue(shows(season.itemView.getBackground(), R.drawable.card_background_light_focused_bg));
    assertTrue(season.itemView.hasFocus());
    assertNull(other.titleText.getCompoundDrawables()[0]);
    assertTrue(shows(other.itemView.getBackground(), R.drawable.card_background_light_nonfocus_bg));
  }

  RecyclerView channels() {
    List<EPGChannel> items = Arrays.asList(new Gson().fromJson("[{name:'One',num:'1',is_favorite:true,"
        + "is_locked:true,tv_archive:'1'},{name:'Two',num:'7',tv_archive:'0'}]", EPGChannel[].class));
    // the selected number is 1: the channel numbered 1, not the row at position 1
    return host(new ContentAdapter(activity, items, 1, (item, position) -> reports.add(Arrays.asList(item, position))));
  }

  @Test
  public void channelRowsAndSelectedNumber() {
    RecyclerView list = channels();
    ChannelHolder one = row(list, 0), two = row(list, 1);
    assertEquals("One", text(one.nameText));
    assertEquals("1", text(one.numberText));
    // Neither channel has an icon, so the fallback logo shows; One has favourite, lock and archive
    // set and is the selected number, and it shows all four icons, while Two shows none.
    assertTrue(shows(one.logoView.getDrawable(), R.drawable.fallback_channel));
    View[] shown = {one.favoriteIcon, one.lockIcon, one.catchupIcon, one.playIcon},
        hidden = {two.favoriteIcon, two.lockIcon, two.catchupIcon, two.playIcon};
    for (int i = 0; i < 4; i++) {
      assertEquals(View.VISIBLE, shown[i].getVisibility());
      assertEquals(View.GONE, hidden[i].getVisibility());
    }
    // The selected channel's name uses txt_color and the other's dark grey.
    assertEquals(activity.getColor(R.color.txt_color), one.nameText.getCurrentTextColor());
    assertEquals(activity.getColor(R.color.dark_grey_color), two.nameText.getCurrentTextColor());
  }

  @Test
  public void clicksReportItemAndPositionAndFocusOnlySelectsTheName() {
    RecyclerView list = channels();
    List items = ((ContentAdapter) list.getAdapter()).items;
    ChannelHolder one = row(list, 0), two = row(list, 1);
    // A click and a long click on row 1 each report (item 1, 1), and the long click is consumed;
    // focus changes add no reports.
    two.itemView.performClick();
    assertTrue(two.itemView.performLongClick());
    // Focusing a row selects its name, and moving focus away deselects it.
    one.itemView.requestFocus();
    assertTrue(one.nameText.isSelected());
    two.itemView.requestFocus();
    assertFalse(one.nameText.isSelected());
    assertEquals(Arrays.asList(Arrays.asList(items.get(1), 1), Arrays.asList(items.get(1), 1)), reports);
  }

  ColorFilter tint(int color) {
    // PorterDuffColorFilter compares by color and mode, so assertEquals can match a freshly built
    // filter.
    return new PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_IN);
  }

  @Test
  public void focusLooks() {
    View view = new View(activity);
    Object[] rows = {new TrackHolder(view), new AudioTrackHolder(view), new SubtitleTrackHolder(view), new OptionHolder(view)};
    // One view is reused for kinds 0 to 3: focus gives the three track holders the track-row
    // background and the option holder the selected-button background, and losing focus sets a
    // transparent color.
    for (int kind = 0; kind < 4; kind++) {
      new FocusListener(kind, rows[kind]).onFocusChange(view, true);
      assertTrue(shows(view.getBackground(), kind < 3 ? R.drawable.track_row_focused : R.drawable.slcted_btn_text));
      new FocusListener(kind, rows[kind]).onFocusChange(view, false);
      assertEquals(0, ((ColorDrawable) view.getBackground()).getColor());
    }

    LinearLayout layout = new LinearLayout(activity);
    EditText field = new EditText(activity);
    Button other = new Button(activity);
    layout.addView(field);
    layout.addView(view);
    layout.addView(other);
    activity.setContentView(layout);
    // With text in the field, focusing it shows the view, and focus moving to the button hides it.
    new FocusToggleController(field, view);
    field.setText("abc");
    field.requestFocus();
    assertEquals(View.VISIBLE, view.getVisibility());
    other.requestFocus();
    assertEquals(View.GONE, view.getVisibility());

    DropdownHolder dropdown = new DropdownHolder(new AutoCompleteTextView(activity), view);
    // Gaining focus sets focused and activated and keeps selected and popupDirty; losing focus
    // clears all four.
    dropdown.popupDirty = true;
    view.setSelected(true);
    new FocusListener(5, dropdown).onFocusChange(view, true);
    assertTrue(dropdown.focused && view.isActivated() && view.isSelected() && dropdown.popupDirty);
    new FocusListener(5, dropdown).onFocusChange(view, false);
    assertFalse(dropdown.focused || view.isActivated() || view.isSelected() || dropdown.popupDirty);

    PlayerFragment player = new PlayerFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
    View resize = player.binding.resizeButton;
    resize.requestFocus();
    // Focusing the resize button marks user interaction and switches to the selected background
    // with a dark grey tint; calling the listener with false restores the plain background and the
    // white tint.
    assertTrue(player.playerController.userInteracted);
    assertTrue(shows(resize.getBackground(), R.drawable.resizebtn_selectedbg));
    assertEquals(tint(R.color.dark_grey_color), player.binding.resizeIcon.getColorFilter());
    resize.getOnFocusChangeListener().onFocusChange(resize, false);
    assertTrue(shows(resize.getBackground(), R.drawable.resizebtn_bg));
    assertEquals(tint(R.color.white_color), player.binding.resizeIcon.getColorFilter());
  }

  void assertLook(CreditHolder card, boolean focused) {
    // Focused cards are at full scale and others at 0.95, compared with no tolerance.
    assertEquals(focused ? 1.0f : 0.95f, card.cardView.getScaleX(), 0f);
    assertEquals(focused, card.nameText.isSelected());
    assertTrue(shows(card.cardView.getBackground(),
        focused ? R.drawable.card_background_light_focused_bg : R.drawable.card_background_light_nonfocus_bg));
  }

  static void touch(CreditHolder card, int action) {
    // Down time, event time, coordinates and meta state are all 0; only the action varies between
    // calls.
    card.cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
  }

  @Test
  public void creditCardsShowTheirCredit() {
    ArrayList<MovieCreditModel> credits = new ArrayList<>(Arrays.asList(
        new MovieCreditModel("Ann"), new MovieCreditModel("Bob"), new MovieCreditModel("Cy")));
    // currentIndex is static, so it is reset here so that the screen starts on Ann.
    MovieCreditActivity.currentIndex = 0;
    MovieCreditActivity screen = Robolectric.buildActivity(MovieCreditActivity.class,
        new Intent().putExtra("credits", credits)).setup().get();
    idle();
    assertEquals("Ann", text(screen.creditText));
    CreditHolder ann = row(screen.creditList, 0), bob = row(screen.creditList, 1), cy = row(screen.creditList, 2);
    bob.cardView.requestFocus();
    assertLook(bob, true);
    assertEquals("Bob", text(screen.creditText));
    // Touch down gives cy the focused look but keeps Bob's text; cancel reverts the look, and only
    // touch up shows Cy's credit.
    touch(cy, MotionEvent.ACTION_DOWN);
    assertLook(cy, true);
    assertEquals("Bob", text(screen.creditText));
    touch(cy, MotionEvent.ACTION_CANCEL);
    assertLook(cy, false);
    touch(cy, MotionEvent.ACTION_UP);
    assertLook(cy, true);
    assertEquals("Cy", text(screen.creditText));
    // Focus moving to Ann returns Bob to the unfocused look.
    ann.cardView.requestFocus();
    assertLook(bob, false);
  }

  @Test
  public void appLinkClicks() {
    List<AppInfoModel.UrlModel> links = Arrays.asList(new Gson().fromJson(
        "[{name:'Site',url:'u0'},{name:'Help',url:'u1'}]", AppInfoModel.UrlModel[].class));
    // Kind 1 runs first, then kind 0; clicking row 1 reports its link under kind 1 but null under
    // kind 0, both with position 1 and true.
    for (int kind = 1; kind >= 0; kind--) {
      RecyclerView list = host(new AppLinkAdapter(kind, links, (url, position, selected) -> reports.add(Arrays.asList(url, position, selected))));
      IconLabelHolder row = row(list, 1);
      assertEquals("Help", text(row.labelText));
      row.itemView.performClick();
    }
    assertEquals(Arrays.asList(Arrays.asList(links.get(1), 1, true), Arrays.asList(null, 1, true)), reports);
  }
}
