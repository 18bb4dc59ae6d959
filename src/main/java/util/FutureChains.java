package util;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Chains a step onto a future, with Guava.
 */
public final class FutureChains {
    private FutureChains() {
    }

    // A future of the function's result on the input future's value, run where that value arrives.
    public static ListenableFuture transform(Function function, ListenableFuture input) {
        return Futures.transform(input, function, MoreExecutors.directExecutor());
    }
}
