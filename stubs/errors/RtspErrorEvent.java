// Stand-in for outside code: only what this project calls.
package errors;

import java.io.IOException;

public class RtspErrorEvent extends IOException {
    public RtspErrorEvent(String message) {
        super(message);
    }

    public RtspErrorEvent(Throwable cause) {
        super(cause);
    }
}
