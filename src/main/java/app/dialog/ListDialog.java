package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tordetra.player.R;

/**
 * The list dialogs' shape, as ResolutionDialog is built: a title and a list whose adapter reports
 * to a ResultDispatcher. title and the subclass's data must be set before the dialog is shown.
 */
public abstract class ListDialog extends androidx.fragment.app.DialogFragment {
    public String title;
    public TextView titleView;
    public RecyclerView recyclerView;
    int layout = R.layout.dialog_list;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(this.layout, viewGroup, false);
        this.titleView = inflate.findViewById(R.id.dialog_title);
        this.recyclerView = inflate.findViewById(R.id.dialog_list);
        this.titleView.setText(this.title);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(adapter());
        this.recyclerView.requestFocus();
        return inflate;
    }

    abstract RecyclerView.Adapter adapter();
}
