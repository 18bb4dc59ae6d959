/*
 * Lists the colour strings of one palette, chosen by editingTextColor, as radio rows on a layout
 * that adds a preview text. Picks go to a ResultDispatcher with code 7.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import adapters.SingleChoiceAdapter;
import prefs.UserDataStore;
import tordetra.player.R;

/**
 * Picks the subtitle text colour (editingTextColor) or background colour from its palette; the
 * pick shows on previewText and is saved in store.
 */
public class SubtitleColorDialog extends ListDialog {
    public boolean editingTextColor;
    /**
     * Null marks no row; it is passed to the adapter as -1.
     */
    public Integer selectedIndex;
    public UserDataStore store;
    public TextView previewText;
    public String[] textColors = {"#FFFFFF", "#FFFF00", "#00FFFF", "#00FF00", "#FF0000", "#000000"};
    public String[] backgroundColors = {"#00000000", "#80000000", "#000000", "#FFFFFF", "#0000FF"};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must be set before super.onCreateView, which inflates this.layout.
        this.layout = R.layout.dialog_subtitle_color;
        this.store = new UserDataStore(getContext());
        View inflate = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The preview is looked up in the view the base class has just inflated.
        this.previewText = inflate.findViewById(R.id.subtitle_preview);
        return inflate;
    }

    @Override
    RecyclerView.Adapter adapter() {
        // selectedIndex indexes whichever palette is active. For example, 1 marks the second
        // background colour when editingTextColor is false.
        String[] palette = this.editingTextColor ? this.textColors : this.backgroundColors;
        return new SingleChoiceAdapter(Arrays.asList(palette), this.selectedIndex == null ? -1 : this.selectedIndex, new ResultDispatcher(this, 7));
    }
}
