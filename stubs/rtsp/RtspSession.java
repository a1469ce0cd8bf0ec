// Stand-in for outside code: only what this project calls.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.io.OutputStream;

import auth.AuthCredentials;
import collections.ImmutableList;
import collections.MessageFormatter;
import errors.RtspErrorEvent;
import errors.RtspErrorSink;
import header.HeaderBuilder;

public class RtspSession {
    public final HeaderBuilder sender = new HeaderBuilder(1);
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final RtspErrorSink errorSink = new RtspErrorSink();
    public final RtspOutputStream responder;
    public final String baseUri;
    public TrackListener trackListener;
    public KeepAliveTask keepAliveTask;
    public Uri playbackUri;
    public String sessionId;
    public int state;
    public long keepAliveTimeout = 60000;
    public long pendingSeekUs;
    public AuthCredentials credentials;
    public boolean authAttempted;
    public RtspMessageUtil.Challenge challenge;

    public RtspSession(Uri playbackUri, String baseUri, OutputStream output) {
        this.playbackUri = playbackUri;
        this.baseUri = baseUri;
        credentials = RtspMessageUtil.credentialsFrom(playbackUri);
        responder = new RtspOutputStream(output);
        sender.extra = this;
    }

    public static void reportError(RtspSession session, RtspErrorEvent error) {
        session.errorSink.fail(error.getMessage(), error);
    }

    public void startSession() {
        sender.send(sender.createRequest(6, sessionId, MessageFormatter.format(1, new Object[] {"Range", "npt=0.000-"}, null), playbackUri));
    }

    public interface TrackListener {
        void onTracksAvailable(long startUs, ImmutableList<?> tracks);
    }
}
