package tordetra.player.models;

/**
 * A live channel as the data controller stores it. tv_archive is "1" for a channel with catch-up.
 */
public class EPGChannel {
    public String name;
    public String num;
    public String category_id;
    public String category_name;
    public String tv_archive;
    public String stream_icon;
    public boolean is_favorite;
    public boolean is_locked;

    public String getName() { return name; }
    public String getNum() { return num; }
    public String getCategory_id() { return category_id; }
    public String getCategory_name() { return category_name; }
    public String getTv_archive() { return tv_archive; }
    public String getStream_icon() { return stream_icon; }
    public boolean is_favorite() { return is_favorite; }
    public boolean is_locked() { return is_locked; }
}
