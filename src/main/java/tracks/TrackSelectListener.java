package tracks;

import java.util.ArrayList;

/**
 * What a subtitle pick acts on. kind 0 and 2: source is the player's text track groups (a TrackGroupArray) of
 * a movie or series player; kind 1 and 3: source is a fetched subtitle list (SubtitleModel.DataModel
 * rows). labels are the rows shown, one per track or subtitle, then one that turns subtitles off.
 */
public final class TrackSelectListener {
    public final int kind;
    public final Object source;
    public final Object activity;
    public final ArrayList labels;

    public TrackSelectListener(int kind, Object source, Object activity, ArrayList labels) {
        this.kind = kind;
        this.source = source;
        this.activity = activity;
        this.labels = labels;
    }
}
