package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SingleChoiceAdapter;
import tracks.TrackSelectListener;

/**
 * Lists trackListener's subtitle rows (the last one turns subtitles off) with selectedIndex
 * marked; a pick is handled by ResultDispatcher.
 */
public class TrackSelectDialog extends ListDialog {
    public int selectedIndex;
    public TrackSelectListener trackListener;

    @Override
    RecyclerView.Adapter adapter() {
        return new SingleChoiceAdapter(this.trackListener.labels, this.selectedIndex, new ResultDispatcher(this, 8));
    }
}
