// Stand-in for outside code: only what this project calls.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageFormatter {
    public static Map<String, String> format(int count, Object[] keysAndValues, Object unused) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            map.put((String) keysAndValues[2 * i], (String) keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
