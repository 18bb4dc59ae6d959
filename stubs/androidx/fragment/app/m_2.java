// Stand-in for the dialog base that the project's dialogs extend: the real DialogFragment under
// the names that they use. v is onCreate, w is onCreateView, P dismisses, R sets the style.
package androidx.fragment.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends DialogFragment {
    public DialogInterface.OnDismissListener k0;
    public android.app.Dialog s0;

    public void v(Bundle bundle) {
    }

    public View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    public final void P(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void R() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        s0 = super.onCreateDialog(savedInstanceState);
        return s0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (k0 != null) {
            k0.onDismiss(dialog);
        }
    }
}
