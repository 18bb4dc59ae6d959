// Stand-in for Realm's internal results iterator type.
package io.realm.internal;

import java.util.Iterator;

public abstract class r_2 implements Iterator<Object> {
}
