package tordetra.player.app;

import android.app.Application;

import java.util.ArrayList;

import tordetra.player.models.CategoryModel;
import tordetra.player.models.WordModels;

/**
 * Holds the app-wide state: the word model (under both names) and the category lists that
 * CategoryFilter loads when the main screen starts.
 */
public class MyApp extends Application {
    public static WordModels words = new WordModels();
    public static WordModels languageModel = words;
    public static ArrayList<CategoryModel> liveCategories = new ArrayList<>();
    public static ArrayList<CategoryModel> archiveCategories = new ArrayList<>();
    public static ArrayList<CategoryModel> vodCategories = new ArrayList<>();
    public static ArrayList<CategoryModel> seriesCategories = new ArrayList<>();
}
