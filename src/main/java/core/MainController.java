package core;

import io.realm.Realm;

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
}
