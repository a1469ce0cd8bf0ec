// Stand-in for outside code: only what this project calls.
package session;

import playback.Session;

public interface SessionFactory {
    Session createDefaultSession();

    Session createSession(SessionType type, SessionKit kit);
}
