/*
 * Keeps static category state and rebuilds the live, VOD, series and archive category lists stored
 * on MyApp. Each loader copies categories from CategoryStore into a fresh MyApp list, then removes
 * those whose id matches a hidden id, ignoring case. The live loader also queries Realm for
 * channels with tv_archive "1". It keeps, in live-list order, only the live categories that own
 * such a channel, and those become the archive list. isHiddenCategory is a separate check that
 * combines a keyword test on the name with the static hiddenCategoryIds list.
 */
package category;

import prefs.CategoryStore;

import core.MainController;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.r_2;
import io.realm.q_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import decode.Decryptor;
import tordetra.player.app.MyApp;
import tordetra.player.models.CategoryModel;
import tordetra.player.models.EPGChannel;

public abstract class CategoryFilter {
    public static final String liveCategoryKey = Decryptor.decode(new byte[]{});
    public static final String vodCategoryKey = Decryptor.decode(new byte[]{});
    public static final String seriesCategoryKey = Decryptor.decode(new byte[]{});
    public static final String categoryIdKey = Decryptor.decode(new byte[]{});
    public static final String categoryNameKey = Decryptor.decode(new byte[]{});

    static {
        Decryptor.decode(new byte[]{});
    }

    public static final String archiveCategoryKey = Decryptor.decode(new byte[]{});
    public static final String vodNameKey = Decryptor.decode(new byte[]{});
    public static final String seriesNameKey = Decryptor.decode(new byte[]{});
    public static final String liveNameKey = Decryptor.decode(new byte[]{});
    public static final String hiddenKey = Decryptor.decode(new byte[]{});
    public static final String tabsKey = Decryptor.decode(new byte[]{});
    public static final String archiveTabKey = Decryptor.decode(new byte[]{});
    public static final String vodTabKey = Decryptor.decode(new byte[]{});
    public static final String seriesTabKey = Decryptor.decode(new byte[]{});
    public static final String requestUrl = Decryptor.decode(new byte[]{});
    public static final String requestKey = Decryptor.decode(new byte[]{});
    public static final List<String> liveTabs = Collections.unmodifiableList(new ArrayList(Arrays.asList(
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "")));
    public static final List<String> vodTabs = Collections.unmodifiableList(new ArrayList(Arrays.asList(
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "")));
    /**
     * Shared mutable list that isHiddenCategory reads. Its contents decide the id-based half of
     * that check.
     */
    public static final ArrayList<String> hiddenCategoryIds = new ArrayList<>();
    public static final ArrayList<String> pendingCategoryIds = new ArrayList<>();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns true when the keyword filter is on and the lowercased name contains "adult", "xxx"
     * or "porn". For example, "XXX Movies" becomes "xxx movies" and matches. Otherwise the result
     * is whether categoryId is in hiddenCategoryIds. The name is only read when the keyword filter
     * is enabled.
     */
    public static boolean isHiddenCategory(CategoryStore categoryStore, String categoryId, String categoryName) {
        if (categoryStore.isKeywordFilterEnabled()) {
            String name = categoryName.toLowerCase();
            if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                return true;
            }
        }
        return hiddenCategoryIds.contains(categoryId);
    }


    public static void loadArchiveCategories(Context context, List<String> hiddenIds) {
        CategoryStore categoryStore = new CategoryStore(context);
        // A new list is assigned on every call, so any caller still holding the old list keeps the
        // old contents.
        MyApp.liveCategories = new ArrayList<>();
        List<CategoryModel> storedCategories = categoryStore.getLiveCategories();
        MyApp.liveCategories.addAll(storedCategories);

        // A null or empty hiddenIds skips filtering, so every stored category stays.
        if (hiddenIds != null && !hiddenIds.isEmpty()) {
            // Loops over the stored list but removes from the MyApp copy, so removals never shift
            // this loop's indexes. Matching ignores case: hidden id "ab" removes a category with
            // id "AB".
            for (int i = 0; i < storedCategories.size(); i++) {
                CategoryModel category = storedCategories.get(i);
                for (String hiddenId : hiddenIds) {
                    if (hiddenId.equalsIgnoreCase(category.getId())) {
                        MyApp.liveCategories.remove(category);
                    }
                }
            }
        }

        // channels that offer catch-up (tv_archive = 1)
        MainController controller = MainController.getInstance();
        // Selects every EPGChannel row whose tv_archive field equals the string "1", i.e. the
        // channels offering catch-up.
        RealmQuery query = ((Realm) controller.realm).where(EPGChannel.class);
        query.equalTo("tv_archive", "1");
        RealmResults results = query.findAll();
        MyApp.archiveCategories = new ArrayList<>();
        // Maps each category id to the first model built for it. Only the keys are used below, as
        // the set of category ids with at least one archive channel.
        HashMap<String, CategoryModel> categoryMap = new HashMap<>();

        r_2 iterator = new q_2(results);
        while (iterator.hasNext()) {
            EPGChannel channel = (EPGChannel) iterator.next();
            CategoryModel categoryModel = new CategoryModel(channel.getCategory_id(), channel.getCategory_name(), ChannelType.LIVE);
            // Many archive channels in one category produce a single entry, because only the first
            // is stored.
            if (!categoryMap.containsKey(categoryModel.getId())) {
                categoryMap.put(categoryModel.getId(), categoryModel);
            }
        }

        // Walking the already filtered live list keeps hidden categories out of the archive and
        // keeps the live order. For example, live [A, B, C] with archive channels only in C and A
        // yields archive [A, C].
        for (CategoryModel category : MyApp.liveCategories) {
            if (categoryMap.containsKey(category.getId())) {
                MyApp.archiveCategories.add(category);
            }
        }
    }

    /**
     * Same copy-then-remove filtering as the live list, applied to VOD categories with no archive
     * step.
     */
    public static void loadVodCategories(Context context, List<String> hiddenIds) {
        CategoryStore categoryStore = new CategoryStore(context);
        MyApp.vodCategories = new ArrayList<>();
        List<CategoryModel> storedCategories = categoryStore.getVodCategories();
        MyApp.vodCategories.addAll(storedCategories);

        if (hiddenIds != null && !hiddenIds.isEmpty()) {
            for (int i = 0; i < storedCategories.size(); i++) {
                CategoryModel category = storedCategories.get(i);
                for (String hiddenId : hiddenIds) {
                    if (hiddenId.equalsIgnoreCase(category.getId())) {
                        MyApp.vodCategories.remove(category);
                    }
                }
            }
        }
    }

    /**
     * Same copy-then-remove filtering, applied to series categories.
     */
    public static void loadSeriesCategories(Context context, List<String> hiddenIds) {
        CategoryStore categoryStore = new CategoryStore(context);
        MyApp.seriesCategories = new ArrayList<>();
        List<CategoryModel> storedCategories = categoryStore.getSeriesCategories();
        MyApp.seriesCategories.addAll(storedCategories);

        if (hiddenIds != null && !hiddenIds.isEmpty()) {
            for (int i = 0; i < storedCategories.size(); i++) {
                CategoryModel category = storedCategories.get(i);
                for (String hiddenId : hiddenIds) {
                    if (hiddenId.equalsIgnoreCase(category.getId())) {
                        MyApp.seriesCategories.remove(category);
                    }
                }
            }
        }
    }
}
