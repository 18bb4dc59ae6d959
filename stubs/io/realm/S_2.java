// Stand-in for Realm's query results: the objects that matched, in insertion order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class S_2 extends ArrayList<Object> {
    S_2(List<Object> matches) {
        super(matches);
    }
}
