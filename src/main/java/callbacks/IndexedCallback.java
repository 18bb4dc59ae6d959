package callbacks;

import app.dialog.ClearHistoryDialog;

/**
 * Run by the data controller when it has finished one channel of a clear-history dialog. kind 1
 * closes the dialog after the last channel.
 */
public final class IndexedCallback implements Runnable {
    public final int index;
    public final int kind;
    public final ClearHistoryDialog dialog;

    public IndexedCallback(int index, int kind, ClearHistoryDialog dialog) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.kind == 1 && this.index == this.dialog.channelNames.size() - 1) {
            this.dialog.dismiss();
        }
    }
}
