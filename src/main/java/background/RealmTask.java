package background;

import io.realm.v_2;

/**
 * Hands a finished Realm transaction back to the thread that asked for it (TaskRunnable case 25).
 */
public final class RealmTask {
    public final v_2 payload;

    public RealmTask(v_2 payload) {
        this.payload = payload;
    }
}
