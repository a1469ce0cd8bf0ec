// Stand-in for outside code: only what this project calls.
package t2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class a_2 {
    public static final Logger f = Logger.getLogger("TransportScheduler");
    public final Backends c = new Backends();
    public final Map<o2.i_2, List<o2.h_2>> d = new HashMap<>();
    public final Object e;

    public a_2(Object guard) { this.e = guard; }

    public static class Backends extends HashMap<String, p2.g_2> {
        public p2.g_2 a(String name) { return get(name); }
    }
}
