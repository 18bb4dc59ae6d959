/*
 * Shows a title, a message and two labelled buttons in a dialog fragment. newInstance puts the
 * four texts in the argument bundle, and onCreateView reads them back into the inflated layout.
 * The caller sets listener after creating the dialog; either button closes it, and only yes runs
 * listener.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import tordetra.player.R;

/**
 * Asks a yes or no question. Yes runs listener, both buttons close the dialog.
 */
public class ConfirmDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Must be set before yes is pressed, because onClick runs it with no null check.
     */
    public Runnable listener;
    public TextView titleView;
    public TextView messageView;
    public Button yesButton;
    public Button noButton;

    public static ConfirmDialog newInstance(String title, String message, String yes, String no) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes", yes);
        args.putString("no", no);
        // Arguments are kept when the system recreates the fragment, so the texts come back with
        // it.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_TITLE removes the window's title bar, because the layout has its own title
        // view; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_confirm, viewGroup, false);
        // requireArguments throws IllegalStateException when no arguments were set, as happens
        // when the dialog is built without newInstance.
        Bundle args = requireArguments();
        this.titleView = inflate.findViewById(R.id.confirm_title);
        this.messageView = inflate.findViewById(R.id.confirm_message);
        this.yesButton = inflate.findViewById(R.id.confirm_yes);
        this.noButton = inflate.findViewById(R.id.confirm_no);
        this.titleView.setText(args.getString("title"));
        this.messageView.setText(args.getString("message"));
        this.yesButton.setText(args.getString("yes"));
        this.noButton.setText(args.getString("no"));
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        return inflate;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog closes even if listener throws.
        dismiss();
        if (view == this.yesButton) {
            this.listener.run();
        }
    }
}
