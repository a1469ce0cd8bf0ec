// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class O_2 {
    public final Map<c_2, Object> options;

    private O_2(Map<c_2, Object> options) {
        this.options = options;
    }

    public static O_2 b(M_2 config) {
        return new O_2(Collections.unmodifiableMap(new HashMap<>(config.options)));
    }
}
