// Stand-in for Realm's query results: the objects that matched, in insertion order, which
// deleteAllFromRealm removes from the store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class S_2 extends ArrayList<Object> {
    private final Realm realm;

    S_2(Realm realm, List<Object> matches) {
        super(matches);
        this.realm = realm;
    }

    public void deleteAllFromRealm() {
        realm.objects.removeIf(object -> stream().anyMatch(match -> match == object));
        clear();
    }
}
