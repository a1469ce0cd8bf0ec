// Stand-in for outside code: only what this project calls.
package o2;

import java.util.Map;

public class h_2 {
    public final Map<String, String> a;

    public h_2(Map<String, String> metadata) { this.a = metadata; }
}
