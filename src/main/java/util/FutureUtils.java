package util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Futures for the task adapter, made by Guava.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    // A future that is already done with the value.
    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }

    // Wraps a future so that cancelling the wrapper leaves the wrapped work running.
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
