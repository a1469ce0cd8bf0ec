// Stand-in for outside code: only what this project calls.
package m2;

import java.util.HashMap;
import java.util.Map;

public class b_2 implements p2.g_2 {
    private final String name;

    public b_2(String name) { this.name = name; }

    public o2.h_2 a(o2.h_2 event) {
        Map<String, String> metadata = new HashMap<>(event.a);
        metadata.put("backend", name);
        return new o2.h_2(metadata);
    }
}
