/*
 * Reads Gson-encoded JSON strings from the private PREF preferences. These are one app info object
 * and three lists of hidden category ids, for live, VOD and series, with all three lists parsed by
 * one helper.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tordetra.player.models.AppInfoModel;

/**
 * The app's settings in the PREF file: the app info and the category ids the user has hidden.
 */
public class AppConfig {
    public final SharedPreferences preferences;

    public AppConfig(Context context) {
        preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    public AppInfoModel getAppInfo() {
        // A missing key gives a null string, for which Gson returns null, so callers then get null
        // app info.
        return new Gson().fromJson(preferences.getString("app_info", null), AppInfoModel.class);
    }

    public List<String> getHiddenLiveCategoryIds() {
        return hiddenIds("hidden_live_categories");
    }

    public List<String> getHiddenVodCategoryIds() {
        return hiddenIds("hidden_vod_categories");
    }

    public List<String> getHiddenSeriesCategoryIds() {
        return hiddenIds("hidden_series_categories");
    }

    private List<String> hiddenIds(String key) {
        // The TypeToken keeps the List<String> type that a plain class literal would lose to
        // erasure.
        List<String> ids = new Gson().fromJson(preferences.getString(key, null), new TypeToken<List<String>>() {}.getType());
        // An absent key yields a new empty list instead of null.
        return ids == null ? new ArrayList<>() : ids;
    }
}
