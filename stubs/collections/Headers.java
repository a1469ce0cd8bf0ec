// Stand-in for outside code: only what this project calls.
package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Headers {
    public final Multimap map = new Multimap();

    public ImmutableList<String> values(String name) {
        for (Map.Entry<String, ImmutableList<String>> entry : map.entries.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return ImmutableList.copyOf(List.of());
    }

    public static class Multimap {
        public final LinkedHashMap<String, ImmutableList<String>> entries = new LinkedHashMap<>();

        public ImmutableList<String> keySet() {
            return ImmutableList.copyOf(entries.keySet());
        }
    }
}
