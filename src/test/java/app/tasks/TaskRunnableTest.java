/*
 * Exercises TaskRunnable, which carries out the behavior selected by its type number on the target
 * it is given, together with the classes those behaviors drive: a thread factory, a weak-reference
 * registry, list and page auto-scrollers, a date picker and a task scheduler. run builds a
 * runnable and calls it on the test thread; idle moves the paused main looper's clock forward and
 * runs whatever became due; show makes a view the activity's content at 100 pixels wide. Each test
 * sets up its target, runs a type, and then reads the target's fields or views.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.*;
import android.os.Handler;
import android.os.Process;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.*;
import androidx.leanback.widget.*;
import androidx.leanback.widget.picker.DatePicker;
import autoscroll.ListAutoScroller;
import client.ApiClient;
import com.bumptech.glide.l_2;
import com.bumptech.glide.manager.*;
import com.google.android.material.textfield.TextInputLayout;
import connection.*;
import drag.DragHelper;
import executors.ExecutorBackend;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import picker.ColumnRange;
import scrollpage.AutoScrollPage;
import scrollview.TimedScrollPage;
import signout.SignOutTask;
import taskrunner.*;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

  /**
   * Runs synchronously on the calling thread, so effects that aren't posted are visible
   * immediately afterwards.
   */
  static void run(int type, Object target) { new TaskRunnable(type, target).run(); }

  /**
   * Advances the looper's clock, so posted delays elapse without real waiting.
   */
  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  <V extends View> V show(V view, int height) {
    activity.setContentView(view, new ViewGroup.LayoutParams(100, height));
    idle(0);
    return view;
  }

  @Test
  public void threadsRunInBackgroundAndCollectedRefsAreReleased() throws Exception {
    // Factory mode 0 names the thread and runs it at priority 10, the background priority; mode 1
    // produces a WorkerThread.
    int[] priority = {0};
    Thread thread = new NamedThreadFactory(0).newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
    assertEquals("glide-active-resources", thread.getName());
    thread.start();
    thread.join();
    assertEquals(10, priority[0]);
    assertTrue(new NamedThreadFactory(1).newThread(null) instanceof background.WorkerThread);

    WeakRefRegistry registry = new WeakRefRegistry();
    ResourceKey kept = new ResourceKey(), dropped = new ResourceKey();
    ResourceHolder holder = new ResourceHolder(true, null);
    // kept's holder stays strongly referenced through holder, while the dropped one has no other
    // reference; the loop runs up to 100 rounds of gc plus a 20 ms sleep until the dropped key
    // leaves the map.
    registry.activate(kept, holder);
    registry.activate(dropped, new ResourceHolder(false, null));
    assertSame(kept, registry.active.get(kept).owner);
    assertTrue(registry.active.get(kept).active && !registry.active.get(dropped).active);
    for (int i = 0; i < 100 && registry.active.containsKey(dropped); i++) {
      System.gc();
      Thread.sleep(20);
    }
    // Reads the key set while holding the registry's monitor.
    synchronized (registry) {
      assertEquals(Collections.singleton(kept), registry.active.keySet());
    }
    // Keeps holder reachable up to this point, so the kept entry can't be collected before the
    // assertion.
    java.lang.ref.Reference.reachabilityFence(holder);
    // Type 1 on the registry runs on its own thread, and after an interrupt it must end within one
    // second.
    Thread cleaner = new Thread(new TaskRunnable(1, registry));
    cleaner.start();
    cleaner.interrupt();
    cleaner.join(1000);
    assertFalse(cleaner.isAlive());
  }

  @Test
  public void listScrollsByTheRampAfterOneCancelAndStops() {
    int[] cancels = {0};
    ListView list = show(new ListView(activity) {
      @Override public boolean onTouchEvent(MotionEvent event) {
        cancels[0] += event.getAction() == MotionEvent.ACTION_CANCEL ? 1 : 0;
        return super.onTouchEvent(event);
      }
    }, 200);
    list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
    idle(0);
    // start(1f) must scroll down within 300 ms and send exactly one cancel event to the list; a
    // second after stop, the scroller must no longer be animating.
    ListAutoScroller scroller = new ListAutoScroller(list);
    scroller.start(1f);
    idle(300);
    assertTrue(list.getFirstVisiblePosition() > 0);
    assertEquals(1, cancels[0]);
    scroller.stop();
    idle(1000);
    assertFalse(scroller.animating);
    // A large upward speed must reach the top within 600 ms, and the scroller must then stop by
    // itself.
    scroller.start(-50f);
    idle(600);
    assertFalse(scroller.animating || list.canScrollList(-1));
  }

  @Test
  public void pagesScrollTopToBottomAndRepeat() {
    for (int round = 0; round < 2; round++) {
      ScrollView scrollView = new ScrollView(activity);
      View content = new View(activity);
      // Content 1000 pixels tall in a 400-pixel viewport gives a maximum scroll of 600; each round
      // starts at 300.
      content.setMinimumHeight(1000);
      scrollView.addView(content);
      show(scrollView, 400).scrollTo(0, 300);
      long[] delay = {0};
      AutoScrollPage autoPage = new AutoScrollPage(scrollView);
      TimedScrollPage timedPage = new TimedScrollPage(scrollView);
      // One handler serves both pages; its sendMessageAtTime records the delay and enqueues
      // nothing.
      autoPage.handler = timedPage.handler = new Handler(Looper.getMainLooper()) {
        @Override public boolean sendMessageAtTime(Message message, long time) {
          delay[0] = time - SystemClock.uptimeMillis();
          return true;
        }
      };
      // Round 0 runs type 6 on the auto page and round 1 runs type 8 on the timed page; each
      // returns to the top and schedules its next step 5000 or 9000 ms ahead, and after 10 s of
      // looper time the view is at the bottom, 600.
      run(round == 0 ? 6 : 8, round == 0 ? autoPage : timedPage);
      assertEquals(0, scrollView.getScrollY());
      assertEquals(round == 0 ? 5000 : 9000, delay[0]);
      idle(10000);
      assertEquals(600, scrollView.getScrollY());
    }
  }

  @Test
  public void datePickerClampsItsDateAndColumnsToMinAndMax() {
    DatePicker picker = show(new DatePicker(activity), 200);
    picker.L.set(2000, Calendar.MAY, 10);
    picker.M.set(2030, Calendar.JANUARY, 31);
    // after the max, the max date; before the min, the min date: min, max, value and row of year, month, day
    int[][] expected = {{2000, 2030, 2030, 30, 0, 0, 0, 0, 1, 31, 31, 30}, {2000, 2030, 2000, 0, 4, 11, 4, 0, 10, 31, 10, 0}};
    // The first date, 5 March 2031, clamps to 31 January 2030: year row 30 is 2030 − 2000, the
    // month column narrows to January alone, and day 31 sits at row 30. Date 0, in 1970, clamps to
    // 10 May 2000: months run 4 to 11 and days 10 to 31, each at row 0.
    long[] dates = {new GregorianCalendar(2031, Calendar.MARCH, 5).getTimeInMillis(), 0};
    int[] columns = {picker.I, picker.G, picker.H};
    for (int i = 0; i < 2; i++) {
      picker.setDate(dates[i]);
      idle(0);
      int[] shown = new int[12];
      for (int c = 0; c < 3; c++) {
        ColumnRange column = picker.p.get(columns[c]);
        shown[4 * c] = column.min;
        shown[4 * c + 1] = column.max;
        shown[4 * c + 2] = column.value;
        shown[4 * c + 3] = picker.o.get(columns[c]).selectedPosition;
      }
      assertArrayEquals(expected[i], shown);
    }
  }

  @Test
  public void workerRunsTasksInTurnAndHandsOnAfterAFailure() throws Exception {
    TaskScheduler scheduler = new TaskScheduler(new ExecutorBackend(new NamedThreadFactory(1)));
    TaskQueue queue = new TaskQueue(scheduler, "q");
    List<String> log = new CopyOnWriteArrayList<>(), ran = new CopyOnWriteArrayList<>();
    // FINE messages are recorded with every run of digits replaced by N, so durations don't affect
    // the comparison.
    TaskScheduler.logger.setLevel(Level.FINE);
    TaskScheduler.logger.addHandler(new StreamHandler() {
      @Override public void publish(LogRecord record) { log.add(record.getMessage().replaceAll("\\d+", "N")); }
    });
    Semaphore done = new Semaphore(0);
    // All three tasks are queued while the test holds the scheduler's monitor; b throws.
    synchronized (scheduler) {
      queue.schedule("a", () -> ran.add(Thread.currentThread().getName() + Thread.holdsLock(scheduler)));
      queue.schedule("b", () -> { throw new IllegalStateException(); });
      queue.schedule("c", done::release);
    }
    for (int round = 0; round < 2; round++) {
      // Each round waits for the release by c or d, then until no worker is active; messages are
      // sorted because the workers may log in any order.
      assertTrue(done.tryAcquire(5, TimeUnit.SECONDS));
      while (scheduler.backend.executor.getActiveCount() > 0) Thread.sleep(10);
      List<String> sorted = new ArrayList<>(log);
      Collections.sort(sorted);
      assertEquals(Arrays.asList("q failed a run in N ms: b", "q finished run in N ms: a", "q finished run in N ms: c",
          "q starting: a", "q starting: b", "q starting: c"), sorted);
      // At INFO no further fine messages are recorded, so round two finds the log unchanged after
      // d runs.
      TaskScheduler.logger.setLevel(Level.INFO);
      queue.schedule("d", done::release);
    }
    // "afalse" is the thread name a plus holdsLock false: task a ran on a thread named after it
    // without the scheduler's monitor, and no other task added to ran.
    assertEquals(Arrays.asList("afalse"), ran);
  }

  /**
   * onBackPressed throws whatever error the test sets, so type 14's handling of each message can
   * be checked.
   */
  public static class Back extends androidx.activity.ComponentActivity {
    RuntimeException error;
    @Override public void onBackPressed() { throw error; }
  }

  @Test
  public void backActionSwallowsOnlyTheTwoNamedMessages() {
    Back back = Robolectric.buildActivity(Back.class).get();
    // The two exact messages are swallowed, but a shortened message or an exception with no
    // message is rethrown.
    back.error = new IllegalStateException("Can not perform this action after onSaveInstanceState");
    run(14, back);
    back.error = new NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference");
    run(14, back);
    back.error = new IllegalStateException("Can not perform this action");
    assertThrows(IllegalStateException.class, () -> run(14, back));
    back.error = new NullPointerException();
    assertThrows(NullPointerException.class, () -> run(14, back));
  }

  @Test
  public void remainingCasesDoWhatTheirLinesSay() {
    // Five counters, each expected to reach exactly 1 from one of the five runs or callbacks
    // below.
    int[] calls = new int[5];
    io.realm.v_2 transaction = new io.realm.v_2(() -> calls[0]++, () -> calls[1]++);
    run(2, transaction);
    run(25, new background.RealmTask(transaction));
    TextInputLayout input = new TextInputLayout(activity);
    input.p.t.setOnClickListener(v -> calls[2]++);
    run(3, input);
    run(17, new DialogFragment() {
      @Override
      public void onDismiss(DialogInterface d) {
        calls[3]++;
      }
    });
    FrameLayout frame = show(new FrameLayout(activity), 100);
    // The binding's callback runs only once the looper is idled.
    new ViewDataBinding(frame).bind(() -> calls[4]++);
    idle(0);
    assertArrayEquals(new int[] {1, 1, 1, 1, 1}, calls);

    DragHelper drag = new DragHelper();
    drag.dragState = 1;
    run(5, drag);
    assertEquals(0, drag.dragState);

    FragmentManager fragments = activity.getSupportFragmentManager();
    // commit only queues the add, and type 18 is expected to make the fragment findable without
    // idling the looper.
    fragments.beginTransaction().add(new Fragment(), "f").commit();
    run(18, fragments);
    assertNotNull(fragments.findFragmentByTag("f"));

    ClientConnection connection = new ClientConnection(new ApiClient());
    // Type 21 connects the client; type 22, through a SignOutTask, disconnects it with the client
    // class's name in the reason.
    run(21, connection);
    assertTrue(connection.client.connected);
    run(22, new SignOutTask(connection));
    assertFalse(connection.client.connected);
    assertEquals("client.ApiClient disconnecting because it was signed out.", connection.client.disconnectReason);
    // Built from an object and a null, the runnable is expected to throw NullPointerException.
    assertThrows(NullPointerException.class, () -> new TaskRunnable(new ConnectionManager(), null).run());

    SearchBar bar = new SearchBar(activity);
    frame.addView(bar);
    run(20, new F_2(bar));
    assertTrue(bar.w && bar.o.isFocused());

    List<Object> listeners = new ArrayList<>();
    // The fake lifecycle records added listeners, so type 24 must register the object itself
    // exactly once.
    l_2 requests = new l_2(null, new Lifecycle() {
      @Override public void addListener(LifecycleListener listener) { listeners.add(listener); }
      @Override public void removeListener(LifecycleListener listener) { }
    });
    run(24, requests);
    assertEquals(Collections.singletonList(requests), listeners);

    SearchView.SearchAutoComplete text = new SearchView.SearchAutoComplete(activity);
    frame.addView(text);
    text.s = true;
    run(27, text);
    assertFalse(text.s);
    // The soft-keyboard state is read from Robolectric's shadow of the input method manager.
    assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());

    Toolbar toolbar = new Toolbar(activity);
    frame.addView(toolbar);
    toolbar.b = new ActionMenuView(activity);
    // The first run, with a bare menu view, must not throw; after a controller wrapping the popup
    // is attached, type 28 must show that popup.
    run(28, toolbar);
    PopupMenu popup = new PopupMenu(activity, toolbar);
    toolbar.b.G = new ActionMenuController(popup);
    run(28, toolbar);
    assertSame(popup, ShadowPopupMenu.getLatestPopupMenu());
  }
}
