package app.dialog;

import static app.dialog.Dialogs.click;
import static app.dialog.Dialogs.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogsTest {
    private final FragmentActivity host = Dialogs.host();

    @Test
    public void resolutionMarksAndShowsTheSelectedRowAndHandsOnThePick() {
        ResolutionDialog dialog = new ResolutionDialog();
        dialog.items = new ArrayList();
        for (int i = 0; i < 40; i++) {
            dialog.items.add(i * 10 + "p");
        }
        dialog.selectedIndex = 30;
        int[] picked = {-1};
        dialog.listener = index -> picked[0] = index;
        show(host, dialog);

        assertTrue(((CheckedTextView) dialog.recyclerView.findViewHolderForAdapterPosition(30).itemView).isChecked());
        click(dialog.recyclerView, 31);
        assertEquals(31, picked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void choiceDialogsRecordThePickedIndex() {
        ArrayList items = new ArrayList(Arrays.asList("a", "b", "c"));
        ChoiceDialog choice = new ChoiceDialog();
        OptionDialog option = new OptionDialog();
        PickerDialog picker = new PickerDialog();
        choice.items = option.items = picker.items = items;
        click(show(host, choice).recyclerView, 2);
        click(show(host, option).recyclerView, 1);
        click(show(host, picker).recyclerView, 0);
        assertEquals(Integer.valueOf(2), choice.selectedIndex);
        assertEquals(Integer.valueOf(1), option.selectedIndex);
        assertEquals(Integer.valueOf(0), picker.selectedIndex);
    }

    @Test
    public void multiSelectAddsCheckedAndRemovesUncheckedNamesOnce() {
        MultiSelectDialog dialog = new MultiSelectDialog();
        dialog.itemNames = new String[] {"a", "b", "c"};
        dialog.selectedNames.add("b");
        show(host, dialog);
        click(dialog.recyclerView, 0);
        assertEquals(Arrays.asList("b", "a"), dialog.selectedNames);
        click(dialog.recyclerView, 1);
        assertEquals(Arrays.asList("a"), dialog.selectedNames);
        ResultDispatcher dispatcher = new ResultDispatcher(dialog, 4);
        dispatcher.invoke(2, true);
        dispatcher.invoke(2, true);
        dispatcher.invoke(1, false);
        assertEquals(Arrays.asList("a", "c"), dialog.selectedNames);
    }

    @Test
    public void subtitleColorsShowOnThePreviewAndAreSaved() {
        SubtitleColorDialog text = new SubtitleColorDialog();
        text.editingTextColor = true;
        click(show(host, text).recyclerView, 1);
        assertEquals(Color.parseColor(text.textColors[1]), text.previewText.getCurrentTextColor());

        SubtitleColorDialog background = new SubtitleColorDialog();
        click(show(host, background).recyclerView, 4);
        assertEquals(Color.parseColor(background.backgroundColors[4]), ((ColorDrawable) background.previewText.getBackground()).getColor());

        assertEquals(text.textColors[1], text.store.preferences.getString("subtitle_color", null));
        assertEquals(background.backgroundColors[4], text.store.preferences.getString("subtitle_bg_color", null));
    }
}
