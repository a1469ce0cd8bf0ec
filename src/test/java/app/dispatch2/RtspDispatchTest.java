/*
 * Robolectric tests of how an RtspSession handles server responses when they are fed through
 * DispatchTask kind 10. Each test first sends a request so the session registers its CSeq, then
 * replies to that CSeq with raw response lines. It then checks the next request written to the
 * output stream, the session state and the error sink. The method codes in use are 4 for OPTIONS,
 * 2 for DESCRIBE, 10 for SETUP, 6 for PLAY and 5 for PAUSE. The keep-alive test also advances the
 * main looper's clock.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import collections.*;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import print.PrintHost;
import rtsp.*;

@RunWith(RobolectricTestRunner.class)
public class RtspDispatchTest {
    /**
     * Captures every byte the session writes. sent() and request() reset it, so each read sees
     * only new output.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Field initializers run again for each test, so every test gets a fresh session and a fresh
     * host wrapping it.
     */
    RtspSession rtsp = new RtspSession(Uri.parse("rtsp://host/x"), "ua", out);
    PrintHost host = new PrintHost(0, rtsp, null);

    /**
     * Headers alternate name and value, so the pair count is half the array length. The request's
     * own bytes are discarded. The returned number is the CSeq just used, since the sender has
     * already moved past it.
     */
    int request(int method, String... headers) {
        rtsp.sender.send(rtsp.sender.createRequest(method, rtsp.sessionId, MessageFormatter.format(headers.length / 2, headers, null), rtsp.playbackUri));
        out.reset();
        return rtsp.sender.number - 1;
    }

    void reply(String... lines) {
        // Kind 10 treats the lines as one response. Lines after the first empty line form the
        // body.
        new DispatchTask(10, host, ImmutableList.copyOf(List.of(lines))).run();
    }

    String sent() {
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void optionsOkOrUnsupported() {
        // OPTIONS listing DESCRIBE in Public leads to a DESCRIBE with the next CSeq, 2, and an SDP
        // Accept header. A lower-case cseq header still matches. A Public list without DESCRIBE
        // records an error and sends nothing.
        reply("RTSP/1.0 200 OK", "CSeq: " + request(4), "Public: OPTIONS, DESCRIBE, SETUP", "");
        assertEquals("DESCRIBE rtsp://host/x RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 2\r\nAccept: application/sdp\r\n\r\n", sent());
        reply("RTSP/1.0 200 OK", "cseq: " + request(4), "");
        assertTrue(sent().startsWith("DESCRIBE "));
        reply("RTSP/1.0 200 OK", "CSeq: " + request(4), "Public: OPTIONS, SETUP", "");
        assertEquals("DESCRIBE not supported.", rtsp.errorSink.message);
        assertEquals("", sent());
    }

    @Test
    public void describeSdp() {
        // Body lines after the blank line are queued on the host as a kind 7 item, together with
        // the parsed message.
        reply("RTSP/1.0 200 OK", "CSeq: " + request(2), "", "v=0", "s=Demo");
        PrintHost item = host.queue.get(0);
        assertEquals(7, item.kind);
        assertEquals("1", ((RtspMessage) item.target).getHeader("cseq"));
        assertEquals("[v=0, s=Demo]", item.extra.toString());
    }

    @Test
    public void setupOrMissingHeaders() {
        // The Session header gives the id "abc" and a 30-second timeout, stored as 30000 ms. The
        // state moves to 1 and a PLAY starting at npt 0 follows. A reply without the Transport
        // header is reported as missing mandatory headers.
        reply("RTSP/1.0 200 OK", "CSeq: " + request(10), "Session: abc;timeout=30", "Transport: RTP/AVP;unicast", "");
        assertEquals(1, rtsp.state);
        assertEquals("abc", rtsp.sessionId);
        assertEquals(30000, rtsp.keepAliveTimeout);
        assertEquals("PLAY rtsp://host/x RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 2\r\nSession: abc\r\nRange: npt=0.000-\r\n\r\n", sent());
        reply("RTSP/1.0 200 OK", "CSeq: " + request(10), "Session: abc", "");
        assertTrue(rtsp.errorSink.message.contains("Missing mandatory"));
    }

    @Test
    public void playAndKeepAlive() {
        long[] startUs = new long[1];
        List<Object> tracks = new ArrayList<>();
        rtsp.trackListener = (start, list) -> { startUs[0] = start; tracks.addAll(list); };
        rtsp.state = 1;
        // A Range of npt=1.5- gives a start of 1.5 s, or 1500000 µs. The track URL is resolved
        // against the session URI, and the state moves to 2.
        reply("RTSP/1.0 200 OK", "CSeq: " + request(6), "Range: npt=1.5-", "RTP-Info: url=track1;seq=5;rtptime=9", "");
        assertEquals(1500000, startUs[0]);
        assertEquals("{url=rtsp://host/x/track1, seq=5, rtptime=9}", tracks.get(0).toString());
        assertEquals(2, rtsp.state);
        // No keep-alive OPTIONS goes out during the first 29999 ms of looper time. It goes out
        // once the full 30000 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals("", sent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(sent().startsWith("OPTIONS rtsp://host/x RTSP/1.0"));
        // The reply to the keep-alive OPTIONS lacks DESCRIBE but records no failure, unlike the
        // first OPTIONS in optionsOkOrUnsupported.
        reply("RTSP/1.0 200 OK", "CSeq: " + (rtsp.sender.number - 1), "Public: OPTIONS", "");
        assertEquals(0, rtsp.errorSink.failures);
        tracks.clear();
        // Malformed RTP-Info still reaches the listener, with no tracks and a start of 0.
        reply("RTSP/1.0 200 OK", "CSeq: " + request(6), "RTP-Info: junk", "");
        assertEquals(List.of(), tracks);
        assertEquals(0, startUs[0]);
    }

    @Test
    public void redirect() {
        rtsp.state = 1;
        // A 302 with a Location header resets the state to 0, takes credentials from the URI's
        // user info, and resends DESCRIBE to the new URI. A 301 without Location is reported as an
        // error.
        reply("RTSP/1.0 302 Move Temporarily", "CSeq: " + request(2), "Location: rtsp://u:p@other/y", "");
        assertEquals(0, rtsp.state);
        assertEquals("u", rtsp.credentials.username);
        assertTrue(sent().startsWith("DESCRIBE rtsp://u:p@other/y RTSP/1.0"));
        reply("RTSP/1.0 301 Move Permanently", "CSeq: " + request(2), "");
        assertEquals("Redirection without new location.", rtsp.errorSink.message);
    }

    /**
     * Hex MD5, zero-padded to 32 characters so that leading zero bytes are kept.
     */
    static String md5(String text) throws Exception {
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes())));
    }

    /**
     * The expected digest response is MD5(MD5("u:r:p") + ":n:" + MD5(method + ":" + uri)), with
     * the opaque value echoed back, matching the challenge in the test below.
     */
    static String digest(String method, String uri) throws Exception {
        String response = md5(md5("u:r:p") + ":n:" + md5(method + ":" + uri));
        return "Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"" + uri + "\", response=\"" + response + "\", opaque=\"o\"";
    }

    @Test
    public void unauthorizedDigestRetryThenError() throws Exception {
        String uri = "rtsp://u:p@host/x";
        host = new PrintHost(0, rtsp = new RtspSession(Uri.parse(uri), "ua", out), null);
        // The challenge offers both Basic and Digest. The retried DESCRIBE carries the Digest
        // answer, and the later SETUP carries a digest computed for SETUP.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: " + request(2, "Accept", "application/sdp"), "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\", opaque=\"o\"", "");
        assertEquals("DESCRIBE " + uri + " RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 2\r\nAccept: application/sdp\r\nAuthorization: " + digest("DESCRIBE", uri) + "\r\n\r\n", sent());
        assertEquals(digest("SETUP", uri), rtsp.pendingRequests.get(request(10)).request.getHeader("Authorization"));
        assertEquals(0, rtsp.errorSink.failures);
        // A second 401, for the retried DESCRIBE with CSeq 2, ends in the error "DESCRIBE 401" and
        // no further request.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 2", "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals("DESCRIBE 401", rtsp.errorSink.message);
        assertEquals("", sent());
    }

    @Test
    public void unsupportedTransport() {
        // A 461 for a UDP transport is reported with an RtspError cause. The same code for a TCP
        // transport gets a cause of some other type.
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: " + request(10, "Transport", "RTP/AVP;unicast"), "");
        assertTrue(rtsp.errorSink.cause instanceof RtspError);
        assertEquals("SETUP 461", rtsp.errorSink.message);
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: " + request(10, "Transport", "RTP/AVP/TCP"), "");
        assertFalse(rtsp.errorSink.cause instanceof RtspError);
    }

    @Test
    public void pauseFinishes() {
        reply("RTSP/1.0 200 OK", "CSeq: " + request(5), "");
        // A 200 reply to PAUSE marks the host finished.
        assertTrue(host.finished);
    }

    @Test
    public void otherCode() {
        reply("RTSP/1.0 454 Session Not Found", "CSeq: " + request(6), "");
        // Status codes without their own handling are reported as the method name followed by the
        // code.
        assertEquals("PLAY 454", rtsp.errorSink.message);
    }

    @Test
    public void unknownCSeqDropped() {
        request(2);
        // A CSeq with no pending request is dropped. No error is recorded, nothing is queued and
        // nothing is sent.
        reply("RTSP/1.0 200 OK", "CSeq: 9", "", "v=0");
        assertEquals(0, rtsp.errorSink.failures);
        assertTrue(host.queue.isEmpty());
        assertEquals("", sent());
    }

    @Test
    public void serverRequestGets405() {
        rtsp.sessionId = "s1";
        // A request from the server is answered with 405, echoing its CSeq and the current session
        // id. The sender's counter is raised to one past that CSeq.
        reply("GET_PARAMETER rtsp://host/x RTSP/1.0", "CSeq: 7", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: ua\r\nCSeq: 7\r\nSession: s1\r\n\r\n", sent());
        assertEquals(8, rtsp.sender.number);
        rtsp.sender.number = 20;
        // A counter already above the server's CSeq is left unchanged.
        reply("OPTIONS * RTSP/1.0", "CSeq: 7", "");
        assertEquals(20, rtsp.sender.number);
    }
}
