// Stand-in for outside code: only what this project calls.
package collect;

import java.util.LinkedHashMap;

public class ValuesMap extends LinkedHashMap<String, ValuesBuilder> {
    public static ValuesMap create() {
        return new ValuesMap();
    }
}
