// Stand-in for Realm's query results: the objects that matched, in insertion order, which
// deleteAllFromRealm removes from the store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults extends ArrayList<Object> {
    private final Realm realm;

    RealmResults(Realm realm, List<Object> matches) {
        super(matches);
        this.realm = realm;
    }

    public void deleteAllFromRealm() {
        realm.objects.removeIf(object -> stream().anyMatch(match -> match == object));
        clear();
    }
}
