// Stand-in for outside code: only what this project calls.
package loading;

import retry.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction NO_RETRY = new LoadErrorAction(2, -9223372036854775807L, false);
}
