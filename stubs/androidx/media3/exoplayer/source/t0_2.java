// Stand-in for the obfuscated name under which the code reaches media3's TrackGroupArray: the
// player's track groups, `a` their number and a(int) one group (the real TrackGroup).
package androidx.media3.exoplayer.source;

import androidx.media3.common.TrackGroup;

public final class t0_2 {
    public final TrackGroupArray groups;
    public final int a;

    public t0_2(TrackGroupArray groups) {
        this.groups = groups;
        this.a = groups.length;
    }

    public TrackGroup a(int index) {
        return groups.get(index);
    }
}
