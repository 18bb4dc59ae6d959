// Stand-in for the Realm object store (its native library cannot run on this JVM): objects are
// kept in memory, in the order they are inserted.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    final List<Object> objects = new ArrayList<>();

    public void insert(Object object) {
        objects.add(object);
    }

    public RealmQuery where(Class<?> type) {
        List<Object> matches = new ArrayList<>();
        for (Object object : objects) {
            if (type.isInstance(object)) {
                matches.add(object);
            }
        }
        return new RealmQuery(this, matches);
    }
}
