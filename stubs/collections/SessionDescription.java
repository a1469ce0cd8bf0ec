// Stand-in for outside code: only what this project calls.
package collections;

import java.util.Collection;
import java.util.List;

public class SessionDescription extends ImmutableList<Object> {
    public static final SessionDescription EMPTY = new SessionDescription(List.of());

    public SessionDescription(Collection<?> items) {
        super(items);
    }
}
