/*
 * Robolectric tests that run TaskRunnable once for each kind from 0 to 10, plus one test through
 * the four-argument constructor. Each test builds its collaborators from the classes under stubs,
 * runs the task on the test thread and asserts what it left in them: fields, maps, lists, logged
 * messages or posted events. Some tests also check that a thrown exception still reaches the
 * caller while the completion work has already been done.
 */
package app.renderer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import app.analytics.EventAction;
import android.widget.FrameLayout;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.LogRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Builds the task and calls run on the calling thread, so results can be asserted on the next
     * line and any exception reaches the test, which the assertThrows checks rely on.
     */
    private static void run(Object first, Object second, Object third, int kind) {
        new TaskRunnable(first, second, third, kind).run();
    }

    @Test
    public void periodQueueState() {
        var timeline = new E0.I_2();
        U0.B_2 playing = new U0.B_2(), reading = new U0.B_2();
        timeline.a.addAll(List.of(playing, reading));
        timeline.b = 1;
        var periods = new k3.C_2();
        periods.a.addAll(timeline.a);
        var state = new w3.p_2();
        var owner = new E0.b0_2(new F0.e_2(state, timeline));
        // First pass over a timeline with two periods: the queue list, both of its ends, d and the
        // keys of the per-period map are all expected to come from those two periods.
        run(owner, periods, reading, 0);
        assertEquals(List.of(playing, reading), state.b);
        assertSame(playing, state.e);
        assertSame(reading, state.f);
        assertSame(reading, state.d);
        assertEquals(Set.of(playing, reading), state.c.keySet());
        // Changing b and running again must still leave d on the reading period passed in.
        timeline.b = 0;
        run(owner, periods, reading, 0);
        assertSame(reading, state.d);
        // An empty timeline with a stale entry left in c: the run is expected to clear the map and
        // leave d null.
        var empty = new w3.p_2();
        empty.c.put(playing, List.of());
        run(new E0.b0_2(new F0.e_2(empty, new E0.I_2())), periods, reading, 0);
        assertNull(empty.d);
        assertTrue(empty.c.isEmpty());
    }

    @Test
    public void trackReleasedEventPostedExecutorShutAtZero() {
        // The second track throws from flush, to drive the failure path.
        AudioTrack track = new AudioTrack(3, 44100, 4, 2, 4096, 1), failing = new AudioTrack(3, 44100, 4, 2, 4096, 1) {
            public void flush() { throw new IllegalStateException(); }
        };
        var handler = new Handler(Looper.getMainLooper());
        var listener = new A0.q_2();
        var events = new ArrayList<Integer>();
        listener.listeners.add((id, action) -> events.add(((EventAction) action).kind));
        var executor = Executors.newSingleThreadExecutor();
        // s and t are static and shared with the task: after the first run the executor must stay
        // open, and after the second it must be shut and s cleared.
        G0.z_2.s = executor;
        G0.z_2.t = 2;
        // A normal run is expected to release the track, leaving it STATE_UNINITIALIZED.
        run(track, handler, listener, 1);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertFalse(executor.isShutdown());
        // The flush failure propagates out of run, yet the asserts below expect its event to be
        // posted and the executor to be shut all the same.
        assertThrows(IllegalStateException.class, () -> run(failing, handler, listener, 1));
        // Events are delivered through the main looper, so it must be idled before the listener
        // sees them; one event per run gives the two entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(26, 26), events);
        assertTrue(executor.isShutdown());
        assertNull(G0.z_2.s);
    }

    @Test
    public void runnableChosenCompleterCompletedOrFailed() {
        var session = new M.e_2();
        var ran = new ArrayList<String>();
        Runnable first = () -> ran.add("1"), second = () -> ran.add("2");
        // Kind 2 runs the second runnable while c0 is false and the first once c0 is set, so the
        // recorded order is 2 then 1.
        run(session, first, second, 2);
        session.c0 = true;
        run(session, first, second, 2);
        assertEquals(List.of("2", "1"), ran);
        D.z_2 provider = () -> "value";
        S.i_2 completer = new S.i_2(), failed = new S.i_2();
        // Kind 3 stores the provider's value in the session's T map under the provider and
        // completes the completer; a throwing provider instead hands that same exception to the
        // completer as its error.
        run(session, provider, completer, 3);
        assertEquals("value", session.T.a.get(provider));
        assertTrue(completer.complete);
        var error = new IllegalStateException();
        run(session, (D.z_2) () -> { throw error; }, failed, 3);
        assertSame(error, failed.error);
    }

    @Test
    public void entryApplied() {
        var target = new M.m_2();
        // Kind 4 is expected to put the entry's key and value into the target's map.
        run(new D.m0(), target, Map.entry("k", "v"), 4);
        assertEquals("v", target.a.get("k"));
    }

    @Test
    public void trackDataStoredSetupContinued() {
        var session = new Q0.r_2();
        var stream = new Q0.p_2(session);
        session.U = stream;
        session.W = new Q0.m_2(stream);
        var data = new Q0.G_2();
        // First setup: the URL goes to the stream, channel 3's data is stored in V and o0 is set.
        run(new Q0.f_2(session), "rtsp://a", new Q0.e_2(3, data), 5);
        assertEquals("rtsp://a", stream.c);
        assertEquals(Map.of(3, data), stream.V);
        assertTrue(session.o0);
        // Null data must add nothing to V; setupsDone only rises in r_2.l, so reaching 2 shows
        // that both runs called it.
        run(new Q0.f_2(session), "rtsp://b", new Q0.e_2(4, null), 5);
        assertEquals(1, stream.V.size());
        assertEquals(2, session.setupsDone);
    }

    @Test
    public void taskCompletedEvenWhenReceiverThrows() {
        var intent = new Intent("action");
        var received = new ArrayList<Intent>();
        h3.i_2 task = new h3.i_2(), failed = new h3.i_2();
        // Kind 6 forwards the intent to the receiver and completes the task.
        run((Z3.g_2) received::add, intent, task, 6);
        assertEquals(List.of(intent), received);
        assertTrue(task.complete);
        // The receiver's exception propagates, but the task is still marked complete.
        assertThrows(IllegalStateException.class,
                () -> run((Z3.g_2) i -> { throw new IllegalStateException(); }, intent, failed, 6));
        assertTrue(failed.complete);
    }

    @Test
    public void dispatchTaskHandedToExecutor() {
        var executor = new G.j_2();
        var future = new H.j_2();
        var completer = new S.i_2();
        // G.j_2 runs commands inline; the completer is expected to fail with a TimeoutException
        // and the future's result to end up cancelled.
        run(executor, future, completer, 7);
        assertTrue(completer.error instanceof TimeoutException);
        assertTrue(future.result.isCancelled());
    }

    @Test
    public void viewTransitionEndedAndCompleted() {
        var context = RuntimeEnvironment.getApplication();
        var container = new FrameLayout(context);
        var child = new View(context);
        container.addView(child);
        // startViewTransition before removeView keeps the removed child's parent set, so the null
        // parent asserted below shows that the task ended the transition.
        container.startViewTransition(child);
        container.removeView(child);
        var operation = new r0.W_2();
        operation.T = operation;
        var transition = new r0.f_2(operation);
        // The transition is queued in pending so that the test can check the task removes it.
        operation.pending.add(transition);
        run(container, child, transition, 8);
        assertNull(child.getParent());
        assertTrue(operation.pending.isEmpty());
    }

    @Test
    public void eventDecoratedAndScheduled() {
        var scheduler = new t2.a_2(new v2.h_2());
        scheduler.c.put("cct", new m2.b_2("cct"));
        var context = new o2.i_2("cct");
        // The stored event must carry the original map plus a backend entry naming the context's
        // registered backend.
        new TaskRunnable(scheduler, context, new Y0.i_2(), new o2.h_2(Map.of("k", "v"))).run();
        assertEquals(Map.of("k", "v", "backend", "cct"), scheduler.d.get(context).get(0).a);
    }

    @Test
    public void unknownBackendAndSchedulingFailureLogged() {
        var log = new ArrayList<String>();
        // Captures messages from the scheduler's static logger f.
        t2.a_2.f.addHandler(new java.util.logging.Handler() {
            public void publish(LogRecord record) { log.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        // h throws, to force the scheduling failure path for a registered backend.
        var scheduler = new t2.a_2(new v2.h_2() {
            public void h(Runnable criticalSection) { throw new IllegalStateException("closed"); }
        });
        scheduler.c.put("cct", new m2.b_2("cct"));
        var event = new o2.h_2(Map.of());
        // An unregistered backend is only logged; a registered one whose scheduling throws logs
        // the exception message; neither run stores anything in d.
        run(scheduler, new o2.i_2("other"), event, 9);
        run(scheduler, new o2.i_2("cct"), event, 9);
        assertEquals(List.of("Transport backend 'other' is not registered", "Error scheduling event closed"), log);
        assertTrue(scheduler.d.isEmpty());
    }

    @Test
    public void captureSessionHandedSurface() {
        // Robolectric builds the session instance, so no camera device is needed.
        CameraCaptureSession session = Shadow.newInstanceOf(CameraCaptureSessionImpl.class);
        var surface = new Surface(new SurfaceTexture(0));
        var prepared = new ArrayList<Object>();
        run(new x.j_2(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface f) { prepared.addAll(List.of(s, f)); }
        }), session, surface, 10);
        assertEquals(List.of(session, surface), prepared);
    }
}
