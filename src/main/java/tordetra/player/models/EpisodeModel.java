package tordetra.player.models;

/**
 * One episode of a series, as the server's JSON gives it: its title, stream url, icon and info.
 */
public class EpisodeModel {
    private String title;
    private String url;
    private String stream_icon;
    private InfoModel info;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public InfoModel getInfo() {
        return info;
    }

    /** The episode's details: its duration as "H:MM:SS" and its image. */
    public static class InfoModel {
        private String duration;
        private String movie_image;

        public String getDuration() {
            return duration;
        }

        public String getMovie_image() {
            return movie_image;
        }
    }
}
