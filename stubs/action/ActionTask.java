// Stand-in for outside code: only what this project calls.
package action;

import events.EventToken;

public class ActionTask {
    public final EventToken token;
    public final Object session;
    public final int kind;

    public ActionTask(EventToken token, Object session, int kind) {
        this.token = token;
        this.session = session;
        this.kind = kind;
    }
}
