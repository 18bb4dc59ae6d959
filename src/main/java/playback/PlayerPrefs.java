package playback;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player settings in the app's PREF file (time_format picks the clock's pattern).
 */
public final class PlayerPrefs {
    public final SharedPreferences sharedPreferences;

    public PlayerPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }
}
