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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tordetra.player.R;
import tordetra.player.models.EPGChannel;
import tordetra.player.models.EpisodeModel;
import tordetra.player.pages.series.SeriesPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ContentAdapterTest {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final List<Object> reports = new ArrayList<>();

    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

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

    @Test
    public void durationAndPosterRules() throws Exception {
        String[] rows = {"{stream_icon:'s0',info:{duration:'0:45:10',movie_image:'m0'}}",
                "{stream_icon:'s1',info:{movie_image:'m1'}}", "{stream_icon:'s2'}"};
        RecyclerView list = host(episodes(0, 0, -1, rows));
        EpisodeDetailHolder[] holders = new EpisodeDetailHolder[3];
        for (int i = 0; i < 3; i++) {
            holders[i] = (EpisodeDetailHolder) list.findViewHolderForAdapterPosition(i);
        }
        assertEquals("0h 45m", holders[0].durationText.getText().toString());
        assertEquals("0h 0m", holders[1].durationText.getText().toString());
        assertEquals("m0", requestField(holders[0].posterView, "model"));
        assertEquals("m1", requestField(holders[1].posterView, "model"));
        assertEquals("s2", requestField(holders[2].posterView, "model"));
        activity.getSharedPreferences("PREF", 0).edit().putBoolean("is_m3u", true).commit();
        list = host(episodes(0, 0, -1, rows));
        ImageView poster = ((EpisodeDetailHolder) list.findViewHolderForAdapterPosition(0)).posterView;
        assertEquals("s0", requestField(poster, "model"));
    }

    @Test
    public void episodeAndSeasonCardsShowLabelPosterAndSelection() throws Exception {
        String[] rows = {"{stream_icon:'s0',info:{movie_image:'m0'}}", "{stream_icon:'s1'}"};
        activity = Robolectric.buildActivity(SeriesPlayerActivity.class).setup().get();
        RecyclerView list = host(episodes(1, 0, 1, rows));
        EpisodeCardHolder card = (EpisodeCardHolder) list.findViewHolderForAdapterPosition(0);
        EpisodeCardHolder selected = (EpisodeCardHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("S1 .E1", card.titleText.getText().toString());
        assertEquals("m0", requestField(card.posterView, "model"));
        assertEquals("S1 .E2", selected.titleText.getText().toString());
        assertEquals(View.GONE, card.badgeView.getVisibility());
        assertEquals(View.VISIBLE, selected.badgeView.getVisibility());
        assertTrue(selected.itemView.hasFocus());
        list = host(episodes(2, 2, 0, rows));
        SimpleCardHolder season = (SimpleCardHolder) list.findViewHolderForAdapterPosition(0);
        SimpleCardHolder other = (SimpleCardHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("S3 .E2", other.titleText.getText().toString());
        assertEquals("s1", requestField(other.posterView, "model"));
        assertNotNull(season.titleText.getCompoundDrawables()[0]);
        assertTrue(shows(season.itemView.getBackground(), R.drawable.card_background_light_focused_bg));
        assertTrue(season.itemView.hasFocus());
        assertNull(other.titleText.getCompoundDrawables()[0]);
        assertTrue(shows(other.itemView.getBackground(), R.drawable.card_background_light_nonfocus_bg));
    }

    RecyclerView channels() {
        List<EPGChannel> items = new ArrayList<>();
        for (String one : new String[] {"{name:'One',num:'1',is_favorite:true,is_locked:true,tv_archive:'1'}",
                "{name:'Two',num:'7',tv_archive:'0'}"}) {
            items.add(new Gson().fromJson(one, EPGChannel.class));
        }
        // the selected number is 1: the channel numbered 1, not the row at position 1
        return host(new ContentAdapter(activity, items, 1, (item, position) -> reports.add(Arrays.asList(item, position))));
    }

    @Test
    public void channelRowsShowIconsWhenSetAndHighlightTheSelectedNumber() {
        RecyclerView list = channels();
        ChannelHolder one = (ChannelHolder) list.findViewHolderForAdapterPosition(0);
        ChannelHolder two = (ChannelHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("One", one.nameText.getText().toString());
        assertEquals("1", one.numberText.getText().toString());
        assertTrue(shows(one.logoView.getDrawable(), R.drawable.fallback_channel));
        for (View icon : new View[] {one.favoriteIcon, one.lockIcon, one.catchupIcon, one.playIcon}) {
            assertEquals(View.VISIBLE, icon.getVisibility());
        }
        for (View icon : new View[] {two.favoriteIcon, two.lockIcon, two.catchupIcon, two.playIcon}) {
            assertEquals(View.GONE, icon.getVisibility());
        }
        assertEquals(activity.getColor(R.color.txt_color), one.nameText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.dark_grey_color), two.nameText.getCurrentTextColor());
    }

    @Test
    public void rowClicksFocusAndLongClicksReportItemAndPosition() {
        RecyclerView list = channels();
        ContentAdapter adapter = (ContentAdapter) list.getAdapter();
        View one = list.findViewHolderForAdapterPosition(0).itemView;
        View two = list.findViewHolderForAdapterPosition(1).itemView;
        two.performClick();
        assertTrue(two.performLongClick());
        one.requestFocus();
        assertEquals(Arrays.asList(Arrays.asList(adapter.items.get(1), 1), Arrays.asList(adapter.items.get(1), 1),
                Arrays.asList(adapter.items.get(0), 0)), reports);
    }
}
