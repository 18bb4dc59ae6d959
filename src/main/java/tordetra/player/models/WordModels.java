/*
 * Holds the English text of the screens as field initialisers that are read through getters. MyApp
 * sets both its words and languageModel fields to one instance of this class.
 */
package tordetra.player.models;

/**
 * The words the screens show, in English.
 */
public class WordModels {
    /**
     * There are no setters, so a label changes only by editing its initialiser here.
     */
    private String home = "Home";
    private String live_tv = "Live TV";
    private String catch_up = "Catch Up";
    private String movies = "Movies";
    private String series = "Series";
    private String settings = "Settings";
    private String exit = "Exit";
    /**
     * The only entry that is a full question rather than a short label.
     */
    private String exit_description = "Do you want to exit the app?";
    private String str_yes = "Yes";
    private String no = "No";
    /**
     * Three history-clearing headers, one each for films, series and channels.
     */
    private String clear_movie_header = "Clear movie history";
    private String clear_series_header = "Clear series history";
    private String clear_channel_header = "Clear channel history";
    private String ok = "OK";
    private String select_all = "Select all";
    private String cancel = "Cancel";
    private String no_subtitle = "No subtitle";

    /**
     * Getter names keep the fields' underscores, so getStr_yes returns the yes label and getNo
     * returns the no label.
     */
    public String getHome() { return home; }
    public String getLive_tv() { return live_tv; }
    public String getCatch_up() { return catch_up; }
    public String getMovies() { return movies; }
    public String getSeries() { return series; }
    public String getSettings() { return settings; }
    public String getExit() { return exit; }
    public String getExit_description() { return exit_description; }
    public String getStr_yes() { return str_yes; }
    public String getNo() { return no; }
    public String getClear_movie_header() { return clear_movie_header; }
    public String getClear_series_header() { return clear_series_header; }
    public String getClear_channel_header() { return clear_channel_header; }
    public String getOk() { return ok; }
    public String getSelect_all() { return select_all; }
    public String getCancel() { return cancel; }
    public String getNo_subtitle() { return no_subtitle; }
}
