/*
 * Stores the user's data as JSON strings in the private "PREF" shared preferences, using Gson.
 * Each save serialises a whole list and replaces the stored string with apply, which writes in the
 * background. Each read parses the string again, so callers get new objects and must save to keep
 * any change.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tordetra.player.models.AccountModel;
import tordetra.player.models.ResumeModel;
import tordetra.player.models.ResumeSeriesModel;

/**
 * The user's own data in the PREF file: the film and series resume lists and the subtitle account.
 */
public class UserDataStore {
    public final SharedPreferences preferences;

    public UserDataStore(Context context) {
        preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    public List getMovieResumes() {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds ResumeModel
        // objects rather than maps.
        return list("movie_resumes", new TypeToken<List<ResumeModel>>() {}.getType());
    }

    public void saveMovieResumes(List resumes) {
        preferences.edit().putString("movie_resumes", new Gson().toJson(resumes)).apply();
    }

    public List getSeriesResumes() {
        return list("series_resumes", new TypeToken<List<ResumeSeriesModel>>() {}.getType());
    }

    public void saveSeriesResumes(List resumes) {
        preferences.edit().putString("series_resumes", new Gson().toJson(resumes)).apply();
    }

    /** The signed-in account, or null when there is none. */
    public AccountModel getAccount() {
        return new Gson().fromJson(preferences.getString("account", null), AccountModel.class);
    }

    private List list(String key, Type type) {
        List list = new Gson().fromJson(preferences.getString(key, null), type);
        // A missing key gives a null string, which Gson parses to null, so an empty list is
        // returned in its place.
        return list == null ? new ArrayList() : list;
    }
}
