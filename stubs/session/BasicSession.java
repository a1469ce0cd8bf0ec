// Stand-in for outside code: only what this project calls.
package session;

import playback.Session;

public class BasicSession implements Session {
    public final SessionType type;
    public final SessionKit kit;

    public BasicSession(SessionType type, SessionKit kit) {
        this.type = type;
        this.kit = kit;
    }
}
