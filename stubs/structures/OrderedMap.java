// Stand-in for outside code: only what this project calls.
package structures;

import java.util.LinkedHashMap;

public class OrderedMap extends LinkedHashMap {
    public OrderedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
