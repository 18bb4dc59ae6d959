/*
 * Stores a series' resume point, its name with season and episode positions, as the element type
 * of the series resume list that UserDataStore saves to preferences as JSON.
 */
package tordetra.player.models;

/**
 * Where a series was left: the season and episode positions.
 */
public class ResumeSeriesModel {
    private String name;
    private int season_pos;
    private int episode_pos;

    public ResumeSeriesModel(String name, int season_pos, int episode_pos) {
        this.name = name;
        this.season_pos = season_pos;
        this.episode_pos = episode_pos;
    }

    public String getName() { return name; }
    public int getSeason_pos() { return season_pos; }
    public int getEpisode_pos() { return episode_pos; }
}
