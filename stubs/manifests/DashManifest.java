// Stand-in for outside code: only what this project calls.
package manifests;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DashManifest {
    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public UtcTimingElement utcTiming;

    public DashManifest(boolean dynamic, long publishTimeMs, long... periodStartsMs) {
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        for (long startMs : periodStartsMs) {
            periods.add(new Period(startMs));
        }
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    public static final class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }
}
