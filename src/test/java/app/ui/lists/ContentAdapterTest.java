package app.ui.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tordetra.player.R;
import tordetra.player.models.EPGChannel;
import tordetra.player.models.EpisodeModel;

@RunWith(RobolectricTestRunner.class)
public class ContentAdapterTest {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final List<Object> reports = new ArrayList<>();

    RecyclerView host(ContentAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // SDK 35 counts detached views (new rows) as in touch mode, unable to take focus as on a
        // TV: rebind the attached rows in place
        list.setItemAnimator(null);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    ContentAdapter episodes(int kind, int season, int selected, String... json) {
        ContentAdapter adapter = new ContentAdapter(kind);
        adapter.context = activity;
        adapter.seasonIndex = season;
        adapter.actionHandler = (item, position) -> reports.add(Arrays.asList(item, position));
        List<EpisodeModel> items = new ArrayList<>();
        for (String one : json) {
            items.add(new Gson().fromJson(one, EpisodeModel.class));
        }
        adapter.updateItems(selected, items);
        return adapter;
    }

    static Object requestField(ImageView view, String name) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field field = request.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(request);
    }

    boolean shows(Drawable drawable, int resource) {
        return drawable.getConstantState() == activity.getDrawable(resource).getConstantState();
    }

    @Test
    public void episodeRowsShowLabelTitleDurationPosterAndSelection() throws Exception {
        RecyclerView list = host(episodes(0, 1, 1,
                "{title:'Pilot',stream_icon:'s0',info:{duration:'1:05:00',movie_image:'m0'}}",
                "{title:'Two',stream_icon:'s1'}"));
        EpisodeDetailHolder first = (EpisodeDetailHolder) list.findViewHolderForAdapterPosition(0);
        EpisodeDetailHolder second = (EpisodeDetailHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("S2 .E1", first.episodeText.getText().toString());
        assertEquals("Pilot", first.titleText.getText().toString());
        assertEquals("1h 5m", first.durationText.getText().toString());
        assertEquals("S2 .E2", second.episodeText.getText().toString());
        assertEquals("0h 0m", second.durationText.getText().toString());
        assertEquals("m0", requestField(first.posterView, "model"));
        assertEquals(first.posterView.getMeasuredWidth(), requestField(first.posterView, "overrideWidth"));
        assertEquals(View.GONE, first.badgeView.getVisibility());
        assertFalse(first.itemView.hasFocus());
        assertEquals(View.VISIBLE, second.badgeView.getVisibility());
        assertTrue(second.itemView.hasFocus());
    }
}
