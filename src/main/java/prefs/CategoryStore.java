/*
 * Reads from the PREF preferences a keyword-filter flag, false by default, and three JSON lists of
 * categories, each parsed with Gson.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tordetra.player.models.CategoryModel;

/**
 * The stored categories of each kind, and whether categories are filtered by keyword.
 */
public class CategoryStore {
    public final SharedPreferences preferences;

    public CategoryStore(Context context) {
        preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    public boolean isKeywordFilterEnabled() {
        return preferences.getBoolean("keyword_filter", false);
    }

    public List<CategoryModel> getLiveCategories() {
        return categories("live_categories");
    }

    public List<CategoryModel> getVodCategories() {
        return categories("vod_categories");
    }

    public List<CategoryModel> getSeriesCategories() {
        return categories("series_categories");
    }

    private List<CategoryModel> categories(String key) {
        // With the key absent, getString returns null and Gson's fromJson then returns null, so
        // the caller gets a new empty list instead.
        List<CategoryModel> list = new Gson().fromJson(preferences.getString(key, null), new TypeToken<List<CategoryModel>>() {}.getType());
        // Each call parses afresh, so changes to the returned list do not reach the stored
        // preferences.
        return list == null ? new ArrayList<>() : list;
    }
}
