// Stand-in for outside code: only what this project calls.
package events;

import session.SessionToken;

public class EventToken {
    public final SessionToken session;

    public EventToken(SessionToken session) {
        this.session = session;
    }
}
