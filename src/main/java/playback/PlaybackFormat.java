package playback;

import java.util.Locale;

/**
 * Texts and percentages for the players' position, duration and progress bar.
 */
public final class PlaybackFormat {
    private PlaybackFormat() {
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on (or always, with alwaysHours); padHours writes the
     * hours with two digits. An unknown or negative time counts as 0.
     */
    public static String formatTime(long ms, boolean alwaysHours, boolean padHours) {
        long seconds = Math.max(ms, 0L) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0 || alwaysHours) {
            return String.format(Locale.US, padHours ? "%02d:%02d:%02d" : "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** The position in percent of the duration; 0 when the duration is unknown or not positive. */
    public static int progressPercent(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) (position * 100L / duration);
    }
}
