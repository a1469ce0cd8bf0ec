// Stand-in for outside code: only what this project calls.
package rtsp;

import errors.RtspErrorEvent;

public class RtspError extends RtspErrorEvent {
    public RtspError(String message) {
        super(message);
    }
}
