package playback;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import tordetra.player.pages.catchup.CatchUpPlayerActivity;
import tordetra.player.pages.movie.MovieMobilePlayerActivity;
import tordetra.player.pages.movie.MoviePlayerActivity;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
  static final String EPISODES = "[{\"title\":\"One\",\"url\":\"file:///e1.mp4\"},{\"title\":\"Two\",\"url\":\"file:///e2.mp4\"}]";

  static Intent intent(Class<?> type, boolean series) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    return series ? intent.putExtra(PlayerActivity.EXTRA_EPISODES, EPISODES).putExtra(PlayerActivity.EXTRA_INDEX, 1)
        : intent.putExtra(PlayerActivity.EXTRA_URL, "file:///film.mp4");
  }

  @Test
  public void eachPlayerPlaysItsStreamAndReleasesThePlayer() {
    Class<?>[] types = {CatchUpPlayerActivity.class, MovieMobilePlayerActivity.class, MoviePlayerActivity.class,
        SeriesMobilePlayerActivity.class, SeriesPlayerActivity.class};
    for (Class<?> type : types) {
      boolean series = type.getSimpleName().startsWith("Series");
      ActivityController<? extends PlayerActivity> controller =
          Robolectric.buildActivity((Class<? extends PlayerActivity>) type, intent(type, series)).setup();
      PlayerActivity activity = controller.get();
      ExoPlayer player = (ExoPlayer) activity.player;
      assertEquals(series ? "file:///e2.mp4" : "file:///film.mp4",
          player.getCurrentMediaItem().localConfiguration.uri.toString());
      assertTrue(player.getPlayWhenReady());
      assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));
      assertNotNull(activity.positionText);
      assertNotNull(activity.durationText);
      assertNotNull(activity.progressBar);
      assertEquals(type == MoviePlayerActivity.class || type == SeriesPlayerActivity.class, activity.clockText != null);
      controller.destroy();
      assertTrue(player.isReleased());
      assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }
  }

  @Test
  public void progressUpdaterShowsPositionBarAndClockEachSecond() {
    RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt("time_format", 1).commit();
    MoviePlayerActivity activity = Robolectric.buildActivity(MoviePlayerActivity.class, intent(MoviePlayerActivity.class, false)).setup().get();
    long[] position = {3_725_000L};
    boolean[] fail = {false};
    activity.player = new ForwardingPlayer(activity.player) {
      @Override public long getDuration() {
        if (fail[0]) throw new IllegalStateException();
        return 7_450_000L;
      }
      @Override public long getCurrentPosition() { return position[0]; }
    };
    activity.handler.removeCallbacks(activity.progressUpdater);
    activity.progressUpdater.run();
    assertEquals("1:02:05", activity.positionText.getText().toString());
    assertEquals("2:04:10", activity.durationText.getText().toString());
    assertEquals(50, activity.progressBar.getProgress());
    assertTrue(activity.clockText.getText().toString().matches("\\w+ \\d\\d, \\d\\d:\\d\\d"));
    assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));

    activity.prefs.sharedPreferences.edit().putInt("time_format", 0).commit();
    fail[0] = true;
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(0, activity.progressBar.getProgress());
    assertTrue(activity.clockText.getText().toString().matches("\\w+ \\d\\d, \\d\\d:\\d\\d [AP]M"));
    assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));

    fail[0] = false;
    position[0] = 7_400_000L;
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(99, activity.progressBar.getProgress());
    assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
  }

  @Test
  public void playbackFormatRules() {
    assertEquals("00:00", PlaybackFormat.formatTime(androidx.media3.common.C.TIME_UNSET, false, false));
    assertEquals("00:00", PlaybackFormat.formatTime(0, false, false));
    assertEquals("59:59", PlaybackFormat.formatTime(3_599_999L, false, false));
    assertEquals("26:00:00", PlaybackFormat.formatTime(93_600_000L, false, false));
    assertEquals("0:01:05", PlaybackFormat.formatTime(65_000L, true, false));
    assertEquals("01:01:05", PlaybackFormat.formatTime(3_665_000L, true, true));
    assertEquals(0, PlaybackFormat.progressPercent(5_000L, androidx.media3.common.C.TIME_UNSET));
    assertEquals(0, PlaybackFormat.progressPercent(5_000L, 0));
    assertEquals(98, PlaybackFormat.progressPercent(35_280_000_000L, 36_000_000_000L));
  }
}
