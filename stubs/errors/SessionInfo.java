// Stand-in for outside code: only what this project calls.
package errors;

public class SessionInfo {
    public final String sessionId;
    public final long timeout;

    public SessionInfo(String sessionId, long timeout) {
        this.sessionId = sessionId;
        this.timeout = timeout;
    }
}
