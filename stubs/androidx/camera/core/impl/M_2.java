// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class M_2 implements L_2 {
    public final Map<c_2, Object> options = new HashMap<>();

    public static M_2 e() {
        return new M_2();
    }

    public Object f(c_2 key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key);
    }

    public void q(c_2 key, Object value) {
        options.put(key, value);
    }
}
