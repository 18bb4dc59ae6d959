// Stand-in for leanback's DatePicker as the code names it: columns month (G), day (H) and year (I),
// P the calendar fields of day, month and year, `p` the columns' ranges and `o` their views, L, M
// and N the min, max and current dates; a(int, ColumnRange) sets a column. A new picker shows the
// current date; setDate() clamps the date to L and M and re-syncs the columns on the next frame
// (TaskRunnable case 13).
package androidx.leanback.widget.picker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;

import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.Calendar;

import picker.ColumnRange;

public class DatePicker extends LinearLayout {
    public static final int[] P = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};

    public int G = 0, H = 1, I = 2;
    public final ArrayList<ColumnRange> p = new ArrayList<>();
    public final ArrayList<VerticalGridView> o = new ArrayList<>();
    public final Calendar L = Calendar.getInstance(), M = Calendar.getInstance(), N = Calendar.getInstance();

    public DatePicker(Context context) {
        super(context);
        L.set(1900, Calendar.JANUARY, 1);
        M.set(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < 3; i++) {
            ColumnRange column = new ColumnRange();
            column.value = -1; // no date has it, so the first sync selects each grid's row
            p.add(column);
            o.add(new VerticalGridView(context));
            addView(o.get(i));
        }
        new TaskRunnable(13, this).run();
    }

    public void a(int index, ColumnRange column) {
        p.set(index, column);
    }

    public void setDate(long millis) {
        N.setTimeInMillis(Math.max(L.getTimeInMillis(), Math.min(millis, M.getTimeInMillis())));
        post(new TaskRunnable(13, this));
    }
}
