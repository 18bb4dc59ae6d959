// Stand-in for a Realm asynchronous transaction as the code names it: run() executes the
// transaction (on a background thread), q.j() then reports success on the caller's thread.
package io.realm;

public class v_2 implements Runnable {
    public final Runnable transaction;
    public final Callback q;

    public v_2(Runnable transaction, Runnable onSuccess) {
        this.transaction = transaction;
        this.q = new Callback(onSuccess);
    }

    @Override
    public void run() {
        transaction.run();
    }

    public static final class Callback {
        public final Runnable onSuccess;

        Callback(Runnable onSuccess) {
            this.onSuccess = onSuccess;
        }

        public void j() {
            onSuccess.run();
        }
    }
}
