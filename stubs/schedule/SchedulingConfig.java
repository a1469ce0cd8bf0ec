// Stand-in for outside code: only what this project calls.
package schedule;

import clocks.WallClock;
import java.util.Map;

public class SchedulingConfig {
    public final WallClock clock;
    public final Map values;

    public SchedulingConfig(WallClock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
