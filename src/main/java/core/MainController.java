package core;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmResults;
import tordetra.player.models.ResumeModel;
import tordetra.player.models.ResumeSeriesModel;

/**
 * The data controller: one store of channels and histories for the whole app.
 */
public class MainController {
    private static MainController instance;

    public final Realm realm = new Realm();

    public static synchronized MainController getInstance() {
        if (instance == null) {
            instance = new MainController();
        }
        return instance;
    }

    /** The names of the channels in the watch history, oldest first. */
    public ArrayList getChannelHistory() {
        ArrayList names = new ArrayList();
        for (Object entry : realm.where(ChannelHistory.class).findAll()) {
            names.add(((ChannelHistory) entry).name);
        }
        return names;
    }

    /** keep leaves the channel in the history (adding it when absent), else it is removed. */
    public void updateChannelHistory(String name, boolean keep, Runnable callback) {
        RealmResults entries = realm.where(ChannelHistory.class).equalTo("name", name).findAll();
        if (!keep) {
            entries.deleteAllFromRealm();
        } else if (entries.isEmpty()) {
            realm.insert(new ChannelHistory(name));
        }
        callback.run();
    }

    /** Removes the film's resume entry; add stores it again at the given position. */
    public void updateMovieResume(String name, String tmdbId, boolean add, long position, int progress, Runnable callback) {
        realm.where(ResumeModel.class).equalTo("name", name).findAll().deleteAllFromRealm();
        if (add) {
            realm.insert(new ResumeModel(name, tmdbId, position, progress));
        }
        callback.run();
    }

    /** Removes the series' resume entry; add stores it again at the given season and episode. */
    public void updateSeriesResume(String name, boolean add, int season, int episode, Runnable callback) {
        realm.where(ResumeSeriesModel.class).equalTo("name", name).findAll().deleteAllFromRealm();
        if (add) {
            realm.insert(new ResumeSeriesModel(name, season, episode));
        }
        callback.run();
    }

    static class ChannelHistory {
        final String name;

        ChannelHistory(String name) {
            this.name = name;
        }
    }
}
