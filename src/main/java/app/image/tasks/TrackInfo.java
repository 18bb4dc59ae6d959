/*
 * Groups one track's id, flags, offsets, size, offset, limit, count and format in final fields
 * that the constructor sets once.
 */
package app.image.tasks;

import util.TrackFormat;

public final class TrackInfo {
    public final int count;
    public final int flags;
    public final TrackFormat format;
    public final int limit;
    public final int offset;
    public final int[] offsets;
    public final int size;
    public final int trackId;

    /**
     * The offsets array is stored as given, not copied, so later changes by the caller show
     * through.
     */
    public TrackInfo(int trackId, int flags, int[] offsets, int size, int offset, int limit, int count, TrackFormat format) {
        this.trackId = trackId;
        this.offsets = offsets;
        this.flags = flags;
        this.size = size;
        this.offset = offset;
        this.limit = limit;
        this.count = count;
        this.format = format;
    }
}
