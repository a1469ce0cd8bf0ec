/*
 * Robolectric tests for DispatchTask, which picks behaviour from an integer kind and applies it to
 * a payload together with an extra argument. Each test builds the payload and extra for one or
 * more kinds, runs them through the run helper, and checks where the extra ended up or what the
 * payload did with it. One test nests a second DispatchTask as the extra, so that one kind runs
 * another. Static state in the surface and background-message classes is read relative to a known
 * starting point, because it outlives a single test.
 */
package app.dispatch2;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.impl.DeferrableSurface;
import app.dispatch.*;
import app.renderer.*;
import completion.CompletionSource;
import holders.FutureHolder;
import intents.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import loading.*;
import media.ListenerCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import output.*;
import render.*;
import surface.*;
import threads.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Builds a new task each time. Exceptions thrown by a kind reach the test, and the surface
     * termination test depends on that.
     */
    static void run(int kind, Object payload, Object extra) {
        new DispatchTask(kind, payload, extra).run();
    }

    @Test
    public void valueBuffer() {
        // While the buffer's values list is null, kind 0 keeps the future itself in pending. Once
        // the list exists, the value of the future is appended directly.
        ValueBuffer buffer = new ValueBuffer();
        run(0, buffer, new provide.ValueFuture("a"));
        buffer.values = new ArrayList<>();
        run(0, buffer, new provide.ValueFuture("b"));
        assertEquals("a", buffer.pending.get(0).get());
        assertEquals(List.of("b"), buffer.values);
    }

    @Test
    public void threadConfig() {
        // Kind 1 applies the given priority and StrictMode policy on the current thread and then
        // runs the runnable. A null policy leaves the policy set by the previous call in place,
        // which is why both results show the same policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        String[] seen = new String[2];
        run(1, new ThreadConfig(10, policy), (Runnable) () -> seen[0] = Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        run(1, new ThreadConfig(5, null), (Runnable) () -> seen[1] = Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        assertEquals(List.of("10 " + policy, "5 " + policy), List.of(seen));
    }

    @Test
    public void callableResults() {
        TaskFuture future = new TaskFuture();
        // Kind 2 stores a Callable's result in the held future. A checked exception such as
        // IOException is stored as the future's exception rather than thrown.
        run(2, (Callable<Object>) () -> 42, new FutureHolder(future));
        assertEquals(42, future.result);
        IOException error = new IOException("x");
        run(2, (Callable<Object>) () -> { throw error; }, new FutureHolder(future = new TaskFuture()));
        assertSame(error, future.exception);
        CompletionSource source = new CompletionSource();
        // Kind 18 does the same for a TaskSource, storing into a CompletionSource.
        run(18, (TaskSource) () -> "v", source);
        assertEquals("v", source.result);
        run(18, (TaskSource) () -> { throw error; }, source = new CompletionSource());
        assertSame(error, source.exception);
    }

    @Test
    public void uriLoaders() {
        Uri uri = Uri.parse("content://media/1");
        MediaLoaderHost host = new MediaLoaderHost();
        host.owner = new MediaLoaderHost();
        tracker.UriLoader loader = new tracker.UriLoader();
        host.owner.loaders.put(uri, loader);
        // Kind 3 looks up the loader registered for the URI in the owner's map and cancels it.
        run(3, new MediaLoaderRequest(new FutureHolder(host)), new MediaLoaderItem(uri));
        assertTrue(loader.cancelled);
        // Kind 4 loads the URI into the loader and clears its cancelled flag.
        run(4, loader, uri);
        assertFalse(loader.cancelled);
        assertEquals(uri, loader.loaded);
    }

    @Test
    public void surfaces() {
        // Kind 5 attaches an entry to the session. It copies the session's frame info, clears
        // pendingFlush, and records the entry's surface. A surface that is already in the texture
        // holder's map keeps its mapping. A new surface is mapped to PLACEHOLDER.
        SurfaceSession session = new SurfaceSession(new SurfaceTextureHolder(3), new Handler(Looper.getMainLooper()));
        Surface surface = new Surface(new SurfaceTexture(1));
        SurfaceEntry entry = new SurfaceEntry(surface);
        entry.pendingFlush = true;
        session.textureHolder.surfaceMap.put(surface, "kept");
        run(5, session, entry);
        assertSame(session.frameInfo, entry.frameInfo);
        assertFalse(entry.pendingFlush);
        assertEquals("kept", session.textureHolder.surfaceMap.get(surface));
        assertSame(surface, session.surfaces.get(entry));
        SurfaceEntry second = new SurfaceEntry(new Surface(new SurfaceTexture(2)));
        run(5, session, second);
        assertSame(SurfaceTextureHolder.PLACEHOLDER, session.textureHolder.surfaceMap.get(second.surface));
        SurfaceOutput output = new SurfaceOutput(new Size(640, 480));
        // Kind 6 creates one texture for the output and gives it a valid surface.
        run(6, session, output);
        assertEquals(1, session.textureCount);
        assertTrue(output.surface.isValid());
        SurfaceCallback[] got = new SurfaceCallback[1];
        // Kind 7 passes a SurfaceCallback that wraps the entry to the consumer held in the
        // AtomicReference.
        run(7, entry, new AtomicReference<>((consumer.AtomicConsumer) c -> got[0] = c));
        assertSame(entry, got[0].entry);
    }

    @Test
    public void renderTask() {
        RenderLock lock = new RenderLock();
        List<String> order = new ArrayList<>();
        RenderTask task = new RenderTask((RenderTarget) () -> order.add("idle:" + lock.prepared), lock);
        // Kind 8 calls the target's idle hook before the lock is prepared. It then runs the nested
        // kind 14 task after preparation, while holding the lock's monitor, which gives
        // "dispose:truetrue".
        run(8, task, new DispatchTask(14, (ValueConsumer) v -> order.add("dispose:" + lock.prepared + Thread.holdsLock(lock.monitor)), null));
        assertEquals(List.of("idle:false", "dispose:truetrue"), order);
    }

    @Test
    public void renderRequest() {
        RenderSession session = new RenderSession();
        action.ActionHolder queued = new action.ActionHolder(), action = new action.ActionHolder();
        session.requestQueue.add(queued);
        run(9, session, action);
        // Kind 9 places the already queued request and the new action together, in that order, in
        // pendingRequest.
        assertEquals(List.of(queued, action), session.pendingRequest.get());
    }

    @Test
    public void outputStream() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        run(11, new rtsp.RtspOutputStream(bytes), new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, bytes.toByteArray());
        // Writing to an unconnected PipedOutputStream fails with an IOException, and the test
        // expects kind 11 not to let it escape run.
        run(11, new rtsp.RtspOutputStream(new PipedOutputStream()), new byte[] {3});
    }

    @Test
    public void handOffs() {
        Object[] got = new Object[4];
        run(14, (ValueConsumer) v -> got[0] = v, "value");
        run(16, (TypefaceConsumer) t -> got[1] = t, Typeface.DEFAULT);
        Intent intent = new Intent("a");
        run(17, (IntentHandler) i -> got[2] = i, intent);
        // Kinds 14, 16 and 17 each pass the extra unchanged to the consumer. The fourth slot stays
        // null as a control.
        assertArrayEquals(new Object[] {"value", Typeface.DEFAULT, intent, null}, got);
        observe.ListenerHost host = new observe.ListenerHost();
        items.ConsumerItem item = new items.ConsumerItem();
        run(15, host.registry, item);
        observer.Observer observer = new observer.Observer() {};
        // Kind 15 appends the item to the registry as it is. Kind 28 wraps the observer in an
        // ObserverTask appended after it.
        run(28, host, observer);
        assertSame(item, host.registry.items.get(0));
        assertSame(observer, ((observer.ObserverTask) host.registry.items.get(1)).observer);
        channel.ChannelHost channel = new channel.ChannelHost();
        ListenerCallback callback = new ListenerCallback() {};
        // Kind 19 adds the callback to the listeners of the channel that the PrintHost carries.
        run(19, new print.PrintHost(0, channel, null), callback);
        assertEquals(List.of(callback), channel.listeners);
    }

    @Test
    public void playerEvents() {
        // Each posted entry is an array whose index 1 holds the event id and index 2 holds the
        // action. Kind 20 forwards the event to the bus. Kind 21 sets the listener and posts event
        // 25. Kind 22 stores the error and posts 1017. Kind 23 clears the error and posts 1020
        // with an ActionTask carrying the session.
        PlayerHolder holder = new PlayerHolder();
        Player player = holder.player;
        Object sessionHolder = new playback.PlayerSessionHolder(holder);
        PlaybackEvent event = new PlaybackEvent();
        run(20, sessionHolder, event);
        assertEquals(List.of(event), player.eventBus.events);
        ListenerCallback callback = new ListenerCallback() {};
        run(21, sessionHolder, callback);
        assertSame(callback, player.listener);
        assertEquals(25, player.eventSink.posted.get(0)[1]);
        assertSame(callback, ((PlayerEventAction) player.eventSink.posted.get(0)[2]).listener);
        media.PlaybackError error = new media.PlaybackError("bad");
        run(22, sessionHolder, error);
        assertSame(error, player.playbackError);
        assertEquals(1017, player.eventQueue.posted.get(0)[1]);
        session.SessionToken token = new session.SessionToken();
        player.eventQueue.sessionHolder.token = token;
        PlayerSession session = new PlayerSession();
        run(23, sessionHolder, session);
        assertNull(player.playbackError);
        Object[] posted = player.eventQueue.posted.get(1);
        assertEquals(1020, posted[1]);
        assertSame(session, ((action.ActionTask) posted[2]).session);
    }

    @Test
    public void surfaceTermination() {
        DeferrableSurface surface = new DeferrableSurface();
        // n is a static counter shared across instances, so it is set to a known value first. Then
        // the decrement from 2 to 1 can be checked.
        DeferrableSurface.n.set(2);
        surface.e.complete(null);
        run(24, surface, "trace");
        assertEquals(1, DeferrableSurface.n.get());
        DeferrableSurface broken = new DeferrableSurface();
        broken.e.completeExceptionally(new IOException("gone"));
        try {
            // When the future has failed, kind 24 throws IllegalArgumentException with the surface
            // state in the message. It also logs the extra text as a stack trace at the end of the
            // second log entry.
            run(24, broken, "at here");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("[closed: false, use_count: 0]"));
        }
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.endsWith("Stack Trace:\nat here"));
    }

    @Test
    public void surfaceListTimeout() {
        camera.SurfaceListFuture future = new camera.SurfaceListFuture();
        Throwable[] failed = new Throwable[1];
        // Kind 25 gives a future that never completes a TimeoutException through the callback and
        // cancels it. An already completed future never reaches the callback.
        run(25, future, (futures.CompletionCallback) e -> failed[0] = e);
        assertTrue(failed[0] instanceof TimeoutException);
        assertTrue(future.result.isCancelled());
        camera.SurfaceListFuture done = new camera.SurfaceListFuture();
        done.result.complete(List.of());
        run(25, done, (futures.CompletionCallback) e -> fail());
    }

    @Test
    public void storageCheck() throws IOException {
        File file = File.createTempFile("store", ".db");
        CompletionSource source = new CompletionSource();
        // Kind 26 completes the source without an exception for an existing file and with
        // FileNotFoundException for a missing one.
        run(26, file.getPath(), source);
        assertTrue(source.complete && source.exception == null);
        run(26, file.getPath() + ".missing", source = new CompletionSource());
        assertTrue(source.exception instanceof FileNotFoundException);
    }

    @Test
    public void backgroundMessage() {
        Intent intent = new Intent("message");
        CountDownLatch latch = new CountDownLatch(1);
        // The handled list is static and can already hold intents from earlier tests, so only the
        // entries added by this run are compared.
        var handled = io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.b0.handled;
        int before = handled.size();
        run(27, intent, latch);
        assertEquals(List.of(intent), handled.subList(before, handled.size()));
        // Kind 27 counts the latch down once the intent has been handled.
        assertEquals(0, latch.getCount());
    }

    @Test
    public void authResult() {
        io.flutter.plugins.localauth.b_2 auth = new io.flutter.plugins.localauth.b_2();
        auth.Y = true;
        Object[] got = new Object[1];
        // Kind -1 delivers the boolean set on the auth object to the result sink.
        run(-1, auth, (result.ResultSink) r -> got[0] = r);
        assertEquals(true, got[0]);
    }
}
