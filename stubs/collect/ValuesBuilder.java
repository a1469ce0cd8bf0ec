// Stand-in for outside code: only what this project calls.
package collect;

import java.util.ArrayList;

public class ValuesBuilder {
    public final ArrayList<Object> values;

    public ValuesBuilder(int expectedSize) {
        values = new ArrayList<>(expectedSize);
    }

    public ValuesBuilder add(Object value) {
        values.add(value);
        return this;
    }
}
