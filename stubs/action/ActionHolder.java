// Stand-in for outside code: only what this project calls.
package action;

import java.util.ArrayList;
import java.util.List;

public class ActionHolder {
    public final List<Object> events = new ArrayList<>();

    public static void emitEvent(ActionHolder bus, Object event) {
        bus.events.add(event);
    }
}
