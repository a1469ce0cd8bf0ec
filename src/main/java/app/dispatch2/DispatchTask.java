/*
 * Wraps a numeric kind and two untyped arguments as a Runnable, so many unrelated small jobs can
 * go to an executor or handler through one class. run() switches on kind and casts payload and
 * extra to the types that branch needs. The branches complete futures, tune a thread before
 * running work, wire camera surfaces to a texture, forward values to listeners, poll print jobs,
 * and parse one RTSP message into session state changes or a reply. The casts are checked only
 * when run() executes, so a kind paired with the wrong arguments fails there with
 * ClassCastException, not at construction. Kinds outside 0 to 28, negatives included, fall to the
 * default branch.
 */
package app.dispatch2;

import app.dispatch.LogTags;
import app.dispatch.TypefaceConsumer;
import app.dispatch.ValueConsumer;

import app.plugins.core.MultiHandler;

import app.renderer.Player;
import app.renderer.PlayerEventAction;
import app.renderer.PlayerHolder;
import app.renderer.PlayerSession;
import app.renderer.PlaybackEvent;

import action.ActionHolder;
import action.ActionTask;

import auth.AuthCredentials;

import camera.SurfaceListFuture;

import channel.ChannelHost;

import collections.Headers;
import collections.ImmutableList;
import collections.MessageFormatter;
import collections.ResponseBuilder;
import collections.SessionDescription;

import completion.CompletionSource;

import consumer.AtomicConsumer;

import errors.RtspErrorEvent;
import errors.RtspErrorSink;
import errors.SessionInfo;

import events.EventQueue;
import events.EventTask;
import events.EventToken;

import frame.FrameInfo;

import futures.CompletionCallback;
import futures.ResultFuture;

import header.HeaderBuilder;

import holders.FutureHolder;

import intents.IntentHandler;
import intents.TaskSource;

import items.ConsumerItem;

import loading.MediaLoaderHost;
import loading.MediaLoaderItem;
import loading.MediaLoaderRequest;

import media.ListenerCallback;
import media.ParserException;
import media.PlaybackError;

import observe.ListenerHost;

import observer.Observer;
import observer.ObserverTask;

import output.SurfaceCallback;
import output.SurfaceOutput;

import playback.PlayerSessionHolder;

import print.PrintHost;

import printing.PrintJobHolder;

import provide.ValueFuture;

import registry.Registry;

import render.RenderLock;
import render.RenderSession;
import render.RenderTarget;
import render.RenderTask;

import result.ResultSink;

import rtsp.KeepAliveTask;
import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspError;
import rtsp.RtspMessage;
import rtsp.RtspMessageUtil;
import rtsp.RtspOutputStream;
import rtsp.RtspRange;
import rtsp.RtspSession;
import rtsp.SdpParser;

import session.ConsumerRegistry;
import session.SessionToken;

import storage.StorageHandle;

import surface.SurfaceEntry;
import surface.SurfaceSession;
import surface.SurfaceTextureHolder;
import surface.SurfaceTextureListener;

import tasks.FrameTask;

import text.HeaderCodec;

import threads.TaskFuture;
import threads.ThreadConfig;

import tracker.UriLoader;

import util.Assertions;
import util.Logger;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

// Runs one of several small tasks, picked by kind, on the two stored arguments.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch, cast in run() to the type that branch expects; it is
     * never checked before the cast.
     */
    public final Object payload;
    /**
     * Second argument of the chosen branch; in case 8 it is itself a DispatchTask that run()
     * invokes while holding a lock.
     */
    public final Object extra;

    /**
     * Stores the three values as given, with no validation, so a bad kind or argument type shows
     * up only when run() is called.
     */
    public DispatchTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The check of values and the append or park both happen while holding the
                // buffer's monitor, so no thread synchronized on the same buffer can change values
                // or pending between them.
                ValueBuffer buffer = (ValueBuffer) payload;
                ValueFuture future = (ValueFuture) extra;
                synchronized (buffer) {
                    // While values is null the future is parked in pending rather than read, so
                    // get() is not called yet; once values exists, get() runs inside the lock and
                    // its result is appended.
                    if (buffer.values == null) {
                        buffer.pending.add(future);
                    } else {
                        buffer.values.add(future.get());
                    }
                }
                break;
            }
            case 1: {
                ThreadConfig config = (ThreadConfig) payload;
                Runnable runnable = (Runnable) extra;
                // Process.setThreadPriority and StrictMode.setThreadPolicy act on the calling
                // thread, so the priority and policy are in force for runnable and stay on that
                // thread after it returns.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.policy;
                // A null policy leaves whatever StrictMode policy the thread already had.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                break;
            }
            case 2: {
                Callable callable = (Callable) payload;
                ResultFuture future = (TaskFuture) ((FutureHolder) extra).future;
                // The callable's return value completes the future; any Exception it throws goes
                // to setException instead, while an Error is not caught and escapes run().
                try {
                    future.set(callable.call());
                } catch (Exception error) {
                    future.setException(error);
                }
                break;
            }
            case 3: {
                MediaLoaderRequest request = (MediaLoaderRequest) payload;
                MediaLoaderItem item = (MediaLoaderItem) extra;
                // The loader is looked up in the owner's map by the item's URI and cancelled with
                // true, which by the usual future contract allows a running load to be
                // interrupted.
                MediaLoaderHost host = (MediaLoaderHost) request.holder.future;
                host.owner.loaders.get(item.uri).cancel(true);
                break;
            }
            case 4: {
                UriLoader loader = (UriLoader) payload;
                Uri uri = (Uri) extra;
                // The flag is cleared before load so that a cancellation from an earlier load does
                // not stop this one.
                loader.cancelled = false;
                loader.load(uri);
                break;
            }
            case 5: {
                SurfaceSession session = (SurfaceSession) payload;
                SurfaceEntry entry = (SurfaceEntry) extra;
                FrameInfo frameInfo = session.frameInfo;
                FrameTask task = new FrameTask(1, session, entry);
                boolean flushPending = false;
                // The frame info and new frame task are stored together under the entry's lock,
                // and the pending-flush flag is read in the same critical section so it matches
                // what was just stored.
                synchronized (entry.lock) {
                    entry.frameInfo = frameInfo;
                    entry.frameTask = task;
                    if (entry.pendingFlush) {
                        flushPending = true;
                    }
                }
                // flushPending is called after the lock is released, so the flush does not run
                // while holding entry.lock.
                if (flushPending) {
                    entry.flushPending();
                }
                Surface surface = entry.surface;
                SurfaceTextureHolder textureHolder = session.textureHolder;
                // The texture holder is attached and initialized before its surface map is
                // touched, the same order used in case 6.
                textureHolder.attach(true);
                textureHolder.initialize();
                HashMap textureMap = textureHolder.surfaceMap;
                // A surface already in the map keeps its value; only a new surface gets the
                // placeholder.
                if (!textureMap.containsKey(surface)) {
                    textureMap.put(surface, SurfaceTextureHolder.PLACEHOLDER);
                }
                // The session records which surface belongs to this entry.
                session.surfaces.put(entry, surface);
                break;
            }
            case 6: {
                SurfaceSession session = (SurfaceSession) payload;
                SurfaceOutput output = (SurfaceOutput) extra;
                // Each run of this branch adds one to the session's texture count before a new
                // SurfaceTexture is created.
                session.textureCount++;
                SurfaceTextureHolder textureHolder = session.textureHolder;
                textureHolder.attach(true);
                textureHolder.initialize();
                // The SurfaceTexture is bound to the holder's texture id, so the holder must be
                // initialized first, as the two lines above do.
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureHolder.textureId);
                Size size = output.size;
                // The default buffer size comes from the output; an output of 1920x1080 gives
                // buffers of width 1920 and height 1080.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                SurfaceTextureListener surfaceListener = new SurfaceTextureListener(session, surfaceTexture, surface);
                // The output receives the surface, the session's frame info and a listener that
                // holds the session, texture and surface together.
                output.provideSurface(surface, session.frameInfo, surfaceListener);
                // Under the Android signature the session is the frame listener and
                // session.listener is the handler on which frame callbacks are delivered; this is
                // set only after the surface has been provided.
                surfaceTexture.setOnFrameAvailableListener(session, session.listener);
                break;
            }
            case 7: {
                SurfaceEntry entry = (SurfaceEntry) payload;
                AtomicReference callbackRef = (AtomicReference) extra;
                ((AtomicConsumer) callbackRef.get()).accept(new SurfaceCallback(entry));
                break;
            }
            case 8: {
                RenderTask task = (RenderTask) payload;
                DispatchTask disposeTask = (DispatchTask) extra;
                RenderTarget target = (RenderTarget) task.target;
                // The target is told it is idle before the lock is taken.
                target.onIdle();
                RenderLock lock = (RenderLock) task.renderLock;
                // prepare and the nested dispose task run in one critical section on the lock's
                // monitor, so other code synchronized on that monitor cannot run between them.
                synchronized (lock.monitor) {
                    lock.prepare();
                    disposeTask.run();
                }
                break;
            }
            case 9: {
                RenderSession session = (RenderSession) payload;
                ActionHolder action = (ActionHolder) extra;
                // The request built from the action and the session's queue, with a starting value
                // of 0, replaces whatever was stored in pendingRequest.
                session.pendingRequest.set(session.buildRequest(action, session.requestQueue, 0));
                break;
            }
            case 10: {
                PrintHost host = (PrintHost) payload;
                ImmutableList<String> lines = (ImmutableList<String>) extra;
                // extra holds one RTSP message split into lines: the first is a status or request
                // line, then headers, then a blank line, then the body.
                RtspSession rtsp = (RtspSession) host.target;

                HeaderBuilder sender = rtsp.sender;
                SparseArray<PendingRequest> pending = rtsp.pendingRequests;
                int code;
                RtspMessage message;
                int seq;
                PendingRequest pendingEntry;
                // A first line that matches the response pattern is handled as a reply to one of
                // our requests; anything else is parsed as a request from the server.
                if (RtspMessageUtil.RESPONSE_PATTERN.matcher(lines.get(0)).matches()) {
                    Matcher matcher = RtspMessageUtil.RESPONSE_PATTERN.matcher(lines.get(0));
                    Assertions.checkArgument(matcher.matches());
                    String codeText = matcher.group(1);
                    // getClass() on a null string throws NullPointerException, so a missing status
                    // code group fails here rather than inside parseInt.
                    codeText.getClass();
                    code = Integer.parseInt(codeText);
                    HeaderCodec tokenizer = new HeaderCodec(RtspMessageUtil.HEADER_SEPARATOR, 1);
                    int sep = lines.indexOf("");
                    Assertions.checkArgument(sep > 0);
                    List<String> headerLines = lines.subList(1, sep);
                    MultiHandler headerParser = new MultiHandler(13);
                    headerParser.parseHeaders(headerLines);
                    message = new RtspMessage(headerParser);
                    List<String> extraLines = lines.subList(sep + 1, lines.size());
                    String responseBody = tokenizer.join(extraLines);
                    // The CSeq header ties this response to the request stored under the same
                    // sequence number.
                    String cseq = message.getHeader("CSeq");
                    cseq.getClass();
                    seq = Integer.parseInt(cseq);
                    RtspErrorSink errorSink = rtsp.errorSink;
                    pendingEntry = pending.get(seq);
                    // A response whose CSeq has no pending request is dropped without any error.
                    if (pendingEntry == null) {
                        // fall through silently
                    } else {
                        // The entry is removed before the response is handled, so a second
                        // response with the same CSeq finds nothing and is ignored.
                        pending.remove(seq);
                        int lastMethod = pendingEntry.method;
                        try {
                            switch (code) {
                                case 200: {
                                    switch (lastMethod) {
                                        default: {
                                            // A 200 for a method number not listed below throws
                                            // IllegalStateException, which the catch below does
                                            // not handle, so it escapes run().
                                            throw new IllegalStateException();
                                        }
                                        case 4: {
                                            // The Public header is parsed into the set of methods
                                            // the server accepts.
                                            ImmutableList supported = ImmutableList.copyOf(RtspMessageUtil.parseMethods(message.getHeader("Public")));
                                            // Once a keep-alive task exists, later 200 replies for
                                            // method 4 change nothing.
                                            if (rtsp.keepAliveTask != null) { break; }
                                            // An empty list is treated as allowing everything;
                                            // only a non-empty list without method 2 fails with
                                            // the DESCRIBE error.
                                            if (!supported.isEmpty() && !supported.contains(2)) {
                                                errorSink.fail("DESCRIBE not supported.", null);
                                            } else {
                                                Uri uri = rtsp.playbackUri;
                                                String sessionId = rtsp.sessionId;
                                                sender.getClass();
                                                // Sends a method 2 request to the playback URI with
                                                // the current session id and an Accept header asking
                                                // for application/sdp.
                                                sender.send(sender.createRequest(2, sessionId, MessageFormatter.format(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                            }
                                            break;
                                        }
                                        case 6: {
                                            String rangeHeader = message.getHeader("Range");
                                            // A missing Range header gives RtspRange.EMPTY, whose
                                            // start time is what the track listener receives
                                            // below.
                                            RtspRange range = rangeHeader == null ? RtspRange.EMPTY : RtspRange.parse(rangeHeader);
                                            SessionDescription descs;
                                            try {
                                                String rtpInfo = message.getHeader("RTP-Info");
                                                if (rtpInfo == null) {
                                                    descs = SessionDescription.EMPTY;
                                                } else {
                                                    descs = RtpInfoParser.parse(rtsp.playbackUri, rtpInfo);
                                                }
                                            } catch (ParserException parseError) {
                                                descs = SessionDescription.EMPTY;
                                            }
                                            ImmutableList copy = ImmutableList.copyOf(descs);
                                            int currentState = rtsp.state;
                                            // This reply is accepted only in state 1 or 2, and it
                                            // always leaves the session in state 2.
                                            Assertions.checkState(currentState == 1 || currentState == 2);
                                            rtsp.state = 2;
                                            if (rtsp.keepAliveTask == null) {
                                                // The keep-alive fires at half the server timeout;
                                                // with a timeout of 60000 the delay is 30000.
                                                long delay = rtsp.keepAliveTimeout / 2L;
                                                KeepAliveTask keepAlive = new KeepAliveTask(rtsp, delay);
                                                rtsp.keepAliveTask = keepAlive;
                                                // The started flag keeps the same keep-alive task
                                                // from being posted to its handler twice.
                                                if (!keepAlive.started) {
                                                    keepAlive.started = true;
                                                    keepAlive.handler.postDelayed(keepAlive, delay);
                                                }
                                            }
                                            rtsp.pendingSeekUs = -9223372036854775807L;
                                            // The range start is converted to microseconds and
                                            // sent with the copied track descriptions.
                                            rtsp.trackListener.onTracksAvailable(LogTags.toMicros(range.startTime), copy);
                                            break;
                                        }
                                        case 2: {
                                            // The body is parsed as SDP and queued on the host as
                                            // a new kind 7 entry together with the parsed
                                            // response.
                                            host.enqueue(new PrintHost(7, message, SdpParser.parse(responseBody)));
                                            break;
                                        }
                                        case 7: break;
                                        case 3: break;
                                        case 9: break;
                                        case 12: break;
                                        case 10: {
                                            String serverSession = message.getHeader("Session");
                                            String serverTransport = message.getHeader("Transport");
                                            // Both Session and Transport are required; without
                                            // either the ParserException is caught below and
                                            // reported as an error event.
                                            if (serverSession == null || serverTransport == null) {
                                                throw ParserException.create("Missing mandatory session or transport header", null);
                                            }
                                            SessionInfo info = RtspMessageUtil.parseSession(serverSession);
                                            // A session in state -1 cannot be moved back to state
                                            // 1 by this reply.
                                            Assertions.checkState(rtsp.state != -1);
                                            rtsp.state = 1;
                                            rtsp.sessionId = info.sessionId;
                                            // The timeout parsed from the Session header is what
                                            // the method 6 branch later halves to schedule the
                                            // keep-alive.
                                            rtsp.keepAliveTimeout = info.timeout;
                                            rtsp.startSession();
                                            break;
                                        }
                                        case 5: {
                                            host.finish();
                                            break;
                                        }
                                        case 11: break;
                                        case 8: break;
                                        case 1: break;
                                    }
                                    break;
                                }
                                case 301:
                                case 302: {
                                    // State -1 is kept across a redirect; any other state returns
                                    // to 0.
                                    if (rtsp.state != -1) {
                                        rtsp.state = 0;
                                    }
                                    String redirectUrl = message.getHeader("Location");
                                    if (redirectUrl == null) {
                                        errorSink.fail("Redirection without new location.", null);
                                    } else {
                                        rtsp.playbackUri = Uri.parse(redirectUrl);
                                        // Credentials are replaced only when the new URI carries
                                        // them, so a redirect to a URI without them keeps the old
                                        // ones.
                                        AuthCredentials creds = RtspMessageUtil.credentialsFrom(rtsp.playbackUri);
                                        if (creds != null) {
                                            rtsp.credentials = creds;
                                        }
                                        Uri redirectUri = rtsp.playbackUri;
                                        String sid = rtsp.sessionId;
                                        sender.getClass();
                                        // The method 2 request is sent again, this time to the
                                        // redirected URI.
                                        sender.send(sender.createRequest(2, sid, MessageFormatter.format(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                                    }
                                    break;
                                }
                                case 401: {
                                    // Authentication is retried once: only when credentials exist
                                    // and no retry has been made yet; a second 401 reports an
                                    // error instead.
                                    if (rtsp.credentials != null && !rtsp.authAttempted) {
                                        ImmutableList<String> challengeHeaders = message.headers.values(RtspMessage.normalize("WWW-Authenticate"));
                                        if (challengeHeaders.isEmpty()) {
                                            throw ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        int ch = 0;
                                        // Challenges are parsed in order and the loop stops at the
                                        // first with scheme 2; if none matches, the last one
                                        // parsed is kept.
                                        while (ch < challengeHeaders.size()) {
                                            rtsp.challenge = RtspMessageUtil.parseChallenge(challengeHeaders.get(ch));
                                            if (rtsp.challenge.scheme == 2) {
                                                break;
                                            }
                                            ch++;
                                        }
                                        // The previous request is sent again, after which the flag
                                        // blocks any further retry.
                                        sender.resend();
                                        rtsp.authAttempted = true;
                                    } else {
                                        // The error text is the method name followed by the status
                                        // code.
                                        RtspSession.reportError(rtsp, new RtspErrorEvent(RtspMessageUtil.methodName(lastMethod) + " " + code));
                                    }
                                    break;
                                }
                                case 461: {
                                    String statusLine = RtspMessageUtil.methodName(lastMethod) + " " + code;
                                    String transport = pendingEntry.request.getHeader("Transport");
                                    transport.getClass();
                                    // A 461 for method 10 whose Transport header lacks "TCP" is
                                    // reported as RtspError; every other 461 becomes an
                                    // RtspErrorEvent.
                                    RtspSession.reportError(rtsp, lastMethod == 10 && !transport.contains("TCP") ? new RtspError(statusLine) : new RtspErrorEvent(statusLine));
                                    break;
                                }
                                default: {
                                    // Any other status code, for example 404, is reported as the
                                    // method name followed by that code.
                                    RtspSession.reportError(rtsp, new RtspErrorEvent(RtspMessageUtil.methodName(lastMethod) + " " + code));
                                    break;
                                }
                            }
                        } catch (ParserException | IllegalArgumentException parseErr) {
                            // Parse failures and illegal arguments thrown while handling a matched
                            // response become error events instead of escaping run().
                            RtspSession.reportError(rtsp, new RtspErrorEvent(parseErr));
                        }
                    }
                } else {
                    // Here the first line must match the request pattern, or checkArgument throws.
                    Matcher matcher = RtspMessageUtil.REQUEST_PATTERN.matcher(lines.get(0));
                    Assertions.checkArgument(matcher.matches());
                    String method = matcher.group(1);
                    method.getClass();
                    // The method name is validated before anything else is parsed.
                    RtspMessageUtil.validateMethod(method);
                    String uriStr = matcher.group(2);
                    uriStr.getClass();
                    Uri.parse(uriStr);
                    HeaderCodec codec = new HeaderCodec(RtspMessageUtil.HEADER_SEPARATOR, 1);
                    int sep = lines.indexOf("");
                    Assertions.checkArgument(sep > 0);
                    List<String> headerLines = lines.subList(1, sep);
                    MultiHandler requestParser = new MultiHandler(13);
                    requestParser.parseHeaders(headerLines);
                    message = new RtspMessage(requestParser);
                    List<String> bodyLines = lines.subList(sep + 1, lines.size());
                    codec.join(bodyLines);
                    String cseq = message.getHeader("CSeq");
                    cseq.getClass();
                    seq = Integer.parseInt(cseq);
                    // The reply headers carry the request's CSeq and the session's base URI and
                    // session id, read from the sender's owning session.
                    MultiHandler replyHeaders = new MultiHandler(seq, ((RtspSession) sender.extra).baseUri, ((RtspSession) sender.extra).sessionId);
                    RtspMessage reply = new RtspMessage(replyHeaders);
                    HeaderBuilder respBuilder = new HeaderBuilder(0);
                    // The reply status is set to 405 here, so the switch below picks "Method Not
                    // Allowed".
                    respBuilder.number = 405;
                    respBuilder.message = reply;
                    respBuilder.extra = "";
                    RtspMessage sent405 = (RtspMessage) respBuilder.message;
                    int statusCode = respBuilder.number;
                    // A reply without a CSeq header is rejected before any text is built.
                    Assertions.checkArgument(sent405.getHeader("CSeq") != null);
                    ResponseBuilder sb = new ResponseBuilder(4);
                    String statusText;
                    // Maps the status code to its reason phrase; a code not listed throws
                    // IllegalArgumentException.
                    switch (statusCode) {
                        case 200: statusText = "OK"; break;
                        case 301: statusText = "Move Permanently"; break;
                        case 302: statusText = "Move Temporarily"; break;
                        case 400: statusText = "Bad Request"; break;
                        case 401: statusText = "Unauthorized"; break;
                        case 404: statusText = "Not Found"; break;
                        case 405: statusText = "Method Not Allowed"; break;
                        case 454: statusText = "Session Not Found"; break;
                        case 455: statusText = "Method Not Valid In This State"; break;
                        case 456: statusText = "Header Field Not Valid"; break;
                        case 457: statusText = "Invalid Range"; break;
                        case 461: statusText = "Unsupported Transport"; break;
                        case 500: statusText = "Internal Server Error"; break;
                        case 505: statusText = "RTSP Version Not Supported"; break;
                        default: throw new IllegalArgumentException();
                    }
                    String statusLine = "RTSP/1.0 " + statusCode + " " + statusText;
                    sb.addLine(statusLine);
                    Headers headers = sent405.headers;
                    // Each header value becomes its own "Key: value" line, formatted with
                    // Locale.US so the text does not depend on the device locale.
                    Iterator keys = headers.map.keySet().unmodifiableIterator();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        ImmutableList<String> values = headers.values(key);
                        for (int i = 0; i < values.size(); i++) {
                            Object[] fmtArgs = new Object[]{key, values.get(i)};
                            sb.addLine(String.format(Locale.US, "%s: %s", fmtArgs));
                        }
                    }
                    // The blank line ends the headers; the body that follows is the empty string
                    // stored in respBuilder.extra.
                    sb.addLine("");
                    sb.addLine((String) respBuilder.extra);
                    SessionDescription asDescription = sb.build();
                    RtspSession sessionOwner = (RtspSession) sender.extra;
                    sessionOwner.responder.respond(asDescription);
                    // The sender's next number never goes down: with number 5 and seq 7 it becomes
                    // 8, while seq 2 leaves it at 5.
                    sender.number = Math.max(sender.number, seq + 1);
                }
                break;
            }
            case 11: {
                RtspOutputStream out = (RtspOutputStream) payload;
                byte[] bytes = (byte[]) extra;
                out.getClass();
                try {
                    // A write failure is swallowed, so the caller is not told when the bytes were
                    // not sent.
                    out.stream.write(bytes);
                } catch (Exception unused) {
                    // ignored
                }
                break;
            }
            case 12: {
                PrintJobHolder jh = (PrintJobHolder) payload;
                // A one-element array lets this task report back to whoever polls; index 0 is
                // cleared only for a finished job.
                boolean[] keepWaiting = (boolean[]) extra;
                PrintHost host = jh.host;
                PrintJob pj = jh.job;
                int ps;
                // A missing job is treated as failed, so it reports "Unable to print" and stops
                // the waiting.
                if (pj != null) {
                    ps = pj.getInfo().getState();
                } else {
                    ps = PrintJobInfo.STATE_FAILED;
                }
                // States other than completed, canceled or failed leave keepWaiting[0] unchanged,
                // so polling continues.
                if (ps == PrintJobInfo.STATE_COMPLETED) {
                    host.notifyJobDone(jh, true, null);
                    keepWaiting[0] = false;
                } else if (ps == PrintJobInfo.STATE_CANCELED) {
                    host.notifyJobDone(jh, false, null);
                    keepWaiting[0] = false;
                } else if (ps == PrintJobInfo.STATE_FAILED) {
                    host.notifyJobDone(jh, false, "Unable to print");
                    keepWaiting[0] = false;
                }
                break;
            }
            case 13: {
                PrintJobHolder jh = (PrintJobHolder) payload;
                Exception ex = (Exception) extra;
                PrintHost host = jh.host;
                PrintJob pj = jh.job;
                // Success is reported only when a job exists and says it is completed; the
                // exception's message goes with the result in every case.
                boolean completed = pj != null && pj.isCompleted();
                host.notifyJobDone(jh, completed, ex.getMessage());
                break;
            }
            case 14: {
                ValueConsumer consumer = (ValueConsumer) payload;
                // Passes extra unchanged to the consumer, whatever its type.
                consumer.accept(extra);
                break;
            }
            case 15: {
                ConsumerRegistry registry = (ConsumerRegistry) payload;
                ConsumerItem item = (ConsumerItem) extra;
                registry.register(item);
                break;
            }
            case 16: {
                TypefaceConsumer consumer = (TypefaceConsumer) payload;
                Typeface typeface = (Typeface) extra;
                consumer.onTypefaceLoaded(typeface);
                break;
            }
            case 17: {
                IntentHandler handler = (IntentHandler) payload;
                Intent intent = (Intent) extra;
                handler.handle(intent);
                break;
            }
            case 18: {
                TaskSource source = (TaskSource) payload;
                CompletionSource completer = (CompletionSource) extra;
                try {
                    // Same pattern as case 2: a computed value completes the source, and any
                    // Exception fails it instead.
                    completer.set(source.compute());
                } catch (Exception ex) {
                    completer.setException(ex);
                }
                break;
            }
            case 19: {
                PrintHost host = (PrintHost) payload;
                ListenerCallback cb = (ListenerCallback) extra;
                ((ChannelHost) host.target).listeners.add(cb);
                break;
            }
            case 20: {
                PlayerSessionHolder sh = (PlayerSessionHolder) payload;
                PlaybackEvent event = (PlaybackEvent) extra;
                PlayerHolder ph = sh.playerHolder;
                Player p = ph.player;
                // Sends the event through the player's event bus.
                ActionHolder.emitEvent(p.eventBus, event);
                break;
            }
            case 21: {
                PlayerSessionHolder sh = (PlayerSessionHolder) payload;
                ListenerCallback cb = (ListenerCallback) extra;
                PlayerHolder ph = sh.playerHolder;
                Player p = ph.player;
                // The listener is stored on the player before the event with code 25 is sent, so
                // it is already in place when that event is handled.
                p.listener = cb;
                p.eventSink.send(25, new PlayerEventAction(cb));
                break;
            }
            case 22: {
                PlayerSessionHolder sh = (PlayerSessionHolder) payload;
                PlaybackError error = (PlaybackError) extra;
                PlayerHolder ph = sh.playerHolder;
                Player p = ph.player;
                // The error is stored before the event is posted with the current token, so the
                // posted task can read it.
                p.playbackError = error;
                EventQueue eq = p.eventQueue;
                eq.post(eq.currentToken(), 1017, new EventTask(11));
                break;
            }
            case 23: {
                PlayerSessionHolder sh = (PlayerSessionHolder) payload;
                PlayerSession session = (PlayerSession) extra;
                // Taking and releasing the session's monitor waits until any thread holding it has
                // released it, and makes writes made under that lock visible here.
                synchronized (session) { }
                PlayerHolder ph = sh.playerHolder;
                Player p = ph.player;
                EventQueue eq = p.eventQueue;
                // A fresh token is built from the queue's session token and the action posted with
                // it; the stored playback error is cleared afterwards.
                EventToken t = eq.createToken((SessionToken) eq.sessionHolder.token);
                eq.post(t, 1020, new ActionTask(t, session, 13));
                p.playbackError = null;
                break;
            }
            case 24: {
                DeferrableSurface deferred = (DeferrableSurface) payload;
                String trace = (String) extra;
                try {
                    deferred.e.get();
                    int count = DeferrableSurface.n.decrementAndGet();
                    int usedCount = DeferrableSurface.m.get();
                    deferred.e(count, usedCount, "Surface terminated");
                } catch (Exception ex) {
                    Logger.warn("DeferrableSurface", "Unexpected surface termination for " + deferred + "\nStack Trace:\n" + trace);
                    synchronized (deferred.a) {
                        Object[] msgArgs = new Object[]{deferred, deferred.c, deferred.b};
                        String msg = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", msgArgs);
                        throw new IllegalArgumentException(msg, ex);
                    }
                }
                break;
            }
            case 25: {
                SurfaceListFuture wrapper = (SurfaceListFuture) payload;
                CompletionCallback cb = (CompletionCallback) extra;
                // If the result is already done when this runs, nothing happens; otherwise the
                // callback fails with a TimeoutException and the wrapper is cancelled with
                // interruption allowed.
                if (!wrapper.result.isDone()) {
                    TimeoutException te = new TimeoutException("Cannot complete surfaceList within 5000");
                    cb.fail(te);
                    wrapper.cancel(true);
                }
                break;
            }
            case 26: {
                String key = (String) payload;
                CompletionSource source = (CompletionSource) extra;
                HashMap registered = Registry.entries;
                try {
                    // A key whose handle opens completes the source with null even if closing it
                    // throws IllegalStateException; a failure to open fails the source with that
                    // exception.
                    StorageHandle handle = StorageHandle.open(key);
                    try {
                        handle.close();
                    } catch (IllegalStateException ignored) {
                        // ignored
                    }
                    source.set(null);
                } catch (Exception ex) {
                    source.setException(ex);
                }
                break;
            }
            case 27: {
                Intent intent = (Intent) payload;
                CountDownLatch latch = (CountDownLatch) extra;
                // Passes the intent and latch on unchanged; nothing in this branch counts the
                // latch down.
                FlutterFirebaseMessagingBackgroundService.b0.D(intent, latch);
                break;
            }
            case 28: {
                ListenerHost host = (ListenerHost) payload;
                Observer observer = (Observer) extra;
                // The observer is paired with its host in a task before being registered.
                host.registry.register(new ObserverTask(observer, host));
                break;
            }
            default: {
                // Every kind not matched above lands here and needs this payload type; any other
                // payload fails the cast.
                io.flutter.plugins.localauth.b_2 auth = (io.flutter.plugins.localauth.b_2) payload;
                ResultSink resultSink = (ResultSink) extra;
                resultSink.accept(auth.Y);
                break;
            }
        }
    }

    // The third argument is accepted but not stored.
    public DispatchTask(Object payload, Object extra, Object unusedArgument, int kind) {
        // The kind comes last in this form, unlike the three-argument constructor, so callers must
        // keep the argument order of each constructor apart.
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
