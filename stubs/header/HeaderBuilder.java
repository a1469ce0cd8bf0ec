// Stand-in for outside code: only what this project calls.
package header;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.plugins.core.MultiHandler;
import collections.ResponseBuilder;
import rtsp.PendingRequest;
import rtsp.RtspMessage;
import rtsp.RtspMessageUtil;
import rtsp.RtspSession;

public class HeaderBuilder {
    public int number;
    public Object message;
    public Object extra;
    private PendingRequest last;

    public HeaderBuilder(int number) {
        this.number = number;
    }

    public PendingRequest createRequest(int method, String sessionId, Map<String, String> headers, Uri uri) {
        MultiHandler builder = new MultiHandler(number++, ((RtspSession) extra).baseUri, sessionId);
        headers.forEach(builder::addHeader);
        return new PendingRequest(method, uri, new RtspMessage(builder));
    }

    public void send(PendingRequest request) {
        RtspSession session = (RtspSession) extra;
        last = request;
        session.pendingRequests.put(Integer.parseInt(request.request.getHeader("CSeq")), request);
        ResponseBuilder lines = new ResponseBuilder(4);
        lines.addLine(RtspMessageUtil.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        for (String name : request.request.headers.map.keySet()) {
            for (String value : request.request.headers.values(name)) {
                lines.addLine(name + ": " + value);
            }
        }
        lines.addLine("");
        lines.addLine("");
        session.responder.respond(lines.build());
    }

    public void resend() {
        RtspSession session = (RtspSession) extra;
        Map<String, String> headers = new LinkedHashMap<>();
        last.request.headers.map.entries.forEach((name, values) -> headers.put(name, values.get(0)));
        headers.keySet().removeAll(java.util.List.of("CSeq", "User-Agent", "Session"));
        if (session.challenge.scheme == 1) {
            String userPassword = session.credentials.username + ":" + session.credentials.password;
            headers.put("Authorization", "Basic " + Base64.encodeToString(userPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        send(createRequest(last.method, last.request.getHeader("Session"), headers, last.uri));
    }
}
