// Stand-in for outside code: only what this project calls.
package header;

import android.net.Uri;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.plugins.core.MultiHandler;
import auth.AuthCredentials;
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
        RtspSession session = (RtspSession) extra;
        MultiHandler builder = new MultiHandler(number++, session.baseUri, sessionId);
        headers.forEach(builder::addHeader);
        if (session.challenge != null && session.credentials != null) {
            builder.addHeader("Authorization", authorization(session, method, uri));
        }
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
        Map<String, String> headers = new LinkedHashMap<>();
        last.request.headers.map.entries.forEach((name, values) -> headers.put(name, values.get(0)));
        headers.keySet().removeAll(java.util.List.of("CSeq", "User-Agent", "Session", "Authorization"));
        send(createRequest(last.method, last.request.getHeader("Session"), headers, last.uri));
    }

    private static String authorization(RtspSession session, int method, Uri uri) {
        AuthCredentials credentials = session.credentials;
        RtspMessageUtil.Challenge challenge = session.challenge;
        if (challenge.scheme == 1) {
            String userPassword = credentials.username + ":" + credentials.password;
            return "Basic " + Base64.encodeToString(userPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        String ha1 = md5(credentials.username + ":" + challenge.realm + ":" + credentials.password);
        String ha2 = md5(RtspMessageUtil.methodName(method) + ":" + uri);
        String header = "Digest username=\"" + credentials.username + "\", realm=\"" + challenge.realm + "\", nonce=\"" + challenge.nonce
                + "\", uri=\"" + uri + "\", response=\"" + md5(ha1 + ":" + challenge.nonce + ":" + ha2) + "\"";
        return challenge.opaque == null ? header : header + ", opaque=\"" + challenge.opaque + "\"";
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
