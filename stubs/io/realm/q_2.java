// Stand-in for Realm's iterator over query results.
package io.realm;

import io.realm.internal.r_2;

import java.util.Iterator;

/**
 * Passes each matched object of the results on, in insertion order.
 */
public class q_2 extends r_2 {
    private final Iterator<Object> results;

    public q_2(RealmResults results) {
        this.results = results.iterator();
    }

    @Override
    public boolean hasNext() {
        return results.hasNext();
    }

    @Override
    public Object next() {
        return results.next();
    }
}
