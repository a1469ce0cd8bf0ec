// Stand-in for outside code: only what this project calls.
package session;

import java.util.ArrayList;
import java.util.List;

public class ConsumerRegistry {
    public final List<Object> items = new ArrayList<>();

    public void register(Object item) {
        items.add(item);
    }
}
