// Stand-in for Realm's query: equalTo filters on a field's value, findAll finds all that match.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery {
    private final Realm realm;
    private List<Object> matches;

    RealmQuery(Realm realm, List<Object> matches) {
        this.realm = realm;
        this.matches = matches;
    }

    public RealmQuery equalTo(String fieldName, String value) {
        List<Object> kept = new ArrayList<>();
        for (Object object : matches) {
            if (value == null ? fieldValue(object, fieldName) == null : value.equals(fieldValue(object, fieldName))) {
                kept.add(object);
            }
        }
        matches = kept;
        return this;
    }

    /**
     * Realm's findAll gives live results that follow later changes to the store, but this stub
     * returns a fixed copy of the matches at the time of the call.
     */
    public RealmResults findAll() {
        return new RealmResults(realm, matches);
    }

    private static Object fieldValue(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                return value == null ? null : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
