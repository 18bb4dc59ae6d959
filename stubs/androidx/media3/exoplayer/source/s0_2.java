// Stand-in for a media3 function class that R8 merged by kind: a step on a source's track groups.
// Kind 0, the one the code uses, gives the groups' track types (C.TRACK_TYPE_*).
package androidx.media3.exoplayer.source;

import com.google.common.base.Function;

public final class s0_2 implements Function<TrackGroupArray, Object> {
    public final int kind;

    public s0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(TrackGroupArray groups) {
        return groups.getTrackTypes();
    }
}
