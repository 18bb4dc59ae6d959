package tordetra.player.models;

import java.util.List;

/**
 * The stored app info. is_restricted marks an account without films and series.
 */
public class AppInfoModel {
    private boolean is_restricted;
    private List<UrlModel> urls;

    public boolean isIs_restricted() { return is_restricted; }
    public List<UrlModel> getUrls() { return urls; }

    public static class UrlModel {
        private String name;
        private String url;

        public String getName() { return name; }
        public String getUrl() { return url; }
    }
}
