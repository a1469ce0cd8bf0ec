// Stand-in for outside code: only what this project calls.
package events;

import java.util.ArrayList;
import java.util.List;

import session.SessionToken;

public class EventQueue {
    public final Holder sessionHolder = new Holder();
    public final List<Object[]> posted = new ArrayList<>();

    public EventToken currentToken() {
        return createToken((SessionToken) sessionHolder.token);
    }

    public EventToken createToken(SessionToken session) {
        return new EventToken(session);
    }

    public void post(EventToken token, int eventId, Object task) {
        posted.add(new Object[] {token, eventId, task});
    }

    public void send(int eventId, Object action) {
        post(currentToken(), eventId, action);
    }

    public static class Holder {
        public Object token;
    }
}
