/*
 * Drives every player activity from an Intent that carries a stream URL, an index and, for the
 * series players, an episode list. It checks which media item the ExoPlayer loads and that
 * playback and the progress updater start. It also checks that destroying the activity releases
 * the player and stops the updater. A second test swaps in a ForwardingPlayer with a fixed
 * position and duration to trace the updater's texts and rescheduling, and a third pins
 * PlaybackFormat's edge cases.
 */
package playback;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.exoplayer.ExoPlayer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import tordetra.player.pages.catchup.CatchUpPlayerActivity;
import tordetra.player.pages.movie.*;
import tordetra.player.pages.series.*;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
  static ActivityController<? extends PlayerActivity> start(Class<? extends PlayerActivity> type) {
    // Index 1 points at the second episode, so series players are expected to play e2.mp4; the
    // other players get a null episode list and play the URL.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(PlayerActivity.EXTRA_URL, "file:///film.mp4")
        .putExtra(PlayerActivity.EXTRA_INDEX, 1).putExtra(PlayerActivity.EXTRA_EPISODES, type.getName().contains("Series")
            ? "[{\"title\":\"One\",\"url\":\"file:///e1.mp4\"},{\"url\":\"file:///e2.mp4\"}]" : null);
    return Robolectric.buildActivity(type, intent).setup();
  }

  @Test
  public void eachPlayerPlaysItsStreamAndReleasesThePlayer() {
    for (Class<? extends PlayerActivity> type : java.util.List.of(CatchUpPlayerActivity.class, MovieMobilePlayerActivity.class,
        MoviePlayerActivity.class, SeriesMobilePlayerActivity.class, SeriesPlayerActivity.class)) {
      ActivityController<? extends PlayerActivity> controller = start(type);
      PlayerActivity activity = controller.get();
      ExoPlayer player = (ExoPlayer) activity.player;
      assertEquals(type.getName().contains("Series") ? "file:///e2.mp4" : "file:///film.mp4",
          player.getCurrentMediaItem().localConfiguration.uri.toString());
      assertTrue(player.getPlayWhenReady() && activity.handler.hasCallbacks(activity.progressUpdater));
      // Only the non-mobile movie and series players have a clock view.
      assertEquals(!type.getName().contains("Mobile") && type != CatchUpPlayerActivity.class, activity.clockText != null);
      controller.destroy();
      assertTrue(player.isReleased());
      assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }
  }

  @Test
  public void progressUpdaterShowsPositionBarAndClockEachSecond() {
    MoviePlayerActivity activity = (MoviePlayerActivity) start(MoviePlayerActivity.class).get();
    activity.prefs.sharedPreferences.edit().putInt("time_format", 1).commit();
    long[] position = {3_725_000L, 7_450_000L};
    // Wraps the real player so that only duration and position are faked; a negative duration
    // makes getDuration throw.
    activity.player = new ForwardingPlayer(activity.player) {
      @Override public long getDuration() {
        if (position[1] < 0) throw new IllegalStateException();
        return position[1];
      }
      @Override public long getCurrentPosition() { return position[0]; }
    };
    // Drops the updater's pending post so that hasCallbacks below sees only what this manual run
    // schedules.
    activity.handler.removeCallbacks(activity.progressUpdater);
    activity.progressUpdater.run();
    // 3,725,000 ms is 1 h 2 min 5 s and 7,450,000 ms is twice that, so the bar reads 50.
    assertEquals("1:02:05 2:04:10 50", activity.positionText.getText() + " " + activity.durationText.getText() + " " + activity.progressBar.getProgress());
    assertTrue(activity.clockText.getText().toString().matches("\\w+ \\d\\d, \\d\\d:\\d\\d"));
    assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));

    // With time_format 0 the clock carries AM or PM; a throwing getDuration gives progress 0, and
    // the updater still reschedules itself.
    activity.prefs.sharedPreferences.edit().putInt("time_format", 0).commit();
    position[1] = -1;
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, activity.progressBar.getProgress());
    assertTrue(activity.clockText.getText().toString().matches("\\w+ \\d\\d, \\d\\d:\\d\\d [AP]M"));
    assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));

    position[0] = 98_000L;
    position[1] = 100_000L;
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));
    position[0] = 99_000L;
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // At 98 of 100 seconds the updater keeps posting itself; at 99 it shows 99 and stops.
    assertEquals(99, activity.progressBar.getProgress());
    assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
  }

  @Test
  public void playbackFormatRules() {
    // An unset time prints as 00:00, 3,599,999 ms rounds down to 59:59, and 93,600,000 ms shows 26
    // hours without wrapping at a day.
    assertEquals("00:00 00:00 59:59 26:00:00", PlaybackFormat.formatTime(C.TIME_UNSET, false, false) + " "
        + PlaybackFormat.formatTime(0, false, false) + " " + PlaybackFormat.formatTime(3_599_999L, false, false) + " "
        + PlaybackFormat.formatTime(93_600_000L, false, false));
    // Adds both results so that one assertion covers an unset duration and a zero duration.
    assertEquals(0, PlaybackFormat.progressPercent(5_000L, C.TIME_UNSET) + PlaybackFormat.progressPercent(5_000L, 0));
    // Both values exceed the int range; 35,280,000,000 of 36,000,000,000 is 98 percent.
    assertEquals(98, PlaybackFormat.progressPercent(35_280_000_000L, 36_000_000_000L));
  }
}
