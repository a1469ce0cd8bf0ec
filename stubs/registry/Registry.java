// Stand-in for outside code: only what this project calls.
package registry;

import java.util.HashMap;

public final class Registry {
    public static final HashMap<String, Object> entries = new HashMap<>();
}
