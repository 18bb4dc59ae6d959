package handlers;

/**
 * Run by the data controller when a resume update is done. kind 12 (the clear-history dialog's)
 * needs nothing further: the dialog closes by itself.
 */
public final class DispatchCallback implements Runnable {
    public final int kind;

    public DispatchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
