package playback;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.MetadataRetriever;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A media item to play. ensureReady starts reading its source, once; sourceInfo then holds the
 * future of the source's track groups, read by media3's MetadataRetriever.
 */
public class Playback {
    public final Context context;
    public final MediaItem mediaItem;
    public SourceInfo sourceInfo;

    public Playback(Context context, MediaItem mediaItem) {
        this.context = context;
        this.mediaItem = mediaItem;
    }

    public void ensureReady() {
        if (sourceInfo == null) {
            sourceInfo = new SourceInfo(MetadataRetriever.retrieveMetadata(context, mediaItem));
        }
    }

    // What is read of a source: the future of its track groups.
    public static final class SourceInfo {
        public final ListenableFuture<TrackGroupArray> trackGroups;

        public SourceInfo(ListenableFuture<TrackGroupArray> trackGroups) {
            this.trackGroups = trackGroups;
        }
    }
}
