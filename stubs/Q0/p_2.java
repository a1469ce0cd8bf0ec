// Stand-in for outside code: only what this project calls.
package Q0;

import java.util.HashMap;
import java.util.Map;

public class p_2 {
    public String c;
    public final r_2 d;
    public final Map<Integer, G_2> V = new HashMap<>();

    public p_2(r_2 session) { this.d = session; }
}
