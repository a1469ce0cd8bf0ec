// Stand-in for outside code: only what this project calls.
package rtsp;

import android.net.Uri;

public class PendingRequest {
    public final int method;
    public final Uri uri;
    public final RtspMessage request;

    public PendingRequest(int method, Uri uri, RtspMessage request) {
        this.method = method;
        this.uri = uri;
        this.request = request;
    }
}
