// Stand-in for outside code: only what this project calls.
package futures;

import concurrent.PendingResult;

public final class Futures {
    public static PendingResult immediate(Object value) {
        return new PendingResult(value);
    }
}
