package listeners;

import tordetra.player.pages.MainActivity;

/**
 * The main screen's answer to a confirm dialog's Yes. kind 29 closes the app.
 */
public final class ConfirmAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ConfirmAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 29) {
            activity.finishAffinity();
        }
    }
}
