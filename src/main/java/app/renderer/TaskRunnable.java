/*
 * Wraps one deferred action as a Runnable by capturing three objects and an int kind, all final
 * and set at construction. run switches on kind and casts the three objects to the types that
 * branch expects, then calls into them: timeline and period bookkeeping, audio track teardown,
 * camera session work, stream session updates, transport event scheduling and view transitions.
 * The second constructor builds kind 9 from a scheduler, context and event and does not keep its
 * handle argument.
 */
package app.renderer;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import E0.I_2;
import E0.b0_2;
import app.dispatch.TaskRunner;
import app.dispatch2.DispatchTask;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

// Runs one of several deferred actions, chosen by kind, on the captured objects.
public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 9 pick a branch, and any other value runs the default camera-surface branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last. The objects must match the casts of that kind's branch, or run throws
     * ClassCastException.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                b0_2 owner = (b0_2) first;
                k3.C_2 period = (k3.C_2) second;
                U0.B_2 id = (U0.B_2) third;
                F0.e_2 queue = owner.c;
                k3.X_2 periods = period.f();
                w3.p_2 state = queue.d;
                x0.J_2 timeline = queue.g;
                timeline.getClass();
                state.getClass();
                // The period list is stored in state.b through k3.F_2.u. Only a non-empty list
                // sets state.e to its first entry and state.f to id, so a null id only throws in
                // that case.
                state.b = k3.F_2.u(periods);
                if (!periods.isEmpty()) {
                    state.e = (U0.B_2) periods.get(0);
                    id.getClass();
                    state.f = id;
                }
                // state.d is computed only once and an existing value is kept.
                if (state.d == null) {
                    state.d = w3.p_2.n(
                            timeline,
                            state.b, state.e,
                            state.a);
                }
                state.u(((I_2) timeline).I());
                return;
            }
            case 1: {
                AudioTrack audioTrack = (AudioTrack) first;
                Handler handler = (Handler) second;
                A0.q_2 listener = (A0.q_2) third;
                // The finally block runs even if flush or release throws, so the listener is still
                // notified and the shared count still drops.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Posts only while the handler's looper thread is alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(
                                new TaskRunner(
                                        10,
                                        listener));
                    }
                    // Locking on G0.z_2.r guards the shared count t. The run that takes it to zero
                    // shuts the executor down and clears G0.z_2.s.
                    synchronized (G0.z_2.r) {
                        if (--G0.z_2.t == 0) {
                            ExecutorService executorService = G0.z_2.s;
                            executorService.getClass();
                            executorService.shutdown();
                            G0.z_2.s = null;
                        }
                    }
                }
                return;
            }
            case 2: {
                M.e_2 session = (M.e_2) first;
                Runnable whenSet = (Runnable) second;
                Runnable whenUnset = (Runnable) third;
                if (session.c0) {
                    whenSet.run();
                    return;
                } else {
                    whenUnset.run();
                    return;
                }
            }
            case 3: {
                M.e_2 session = (M.e_2) first;
                D.z_2 provider = (D.z_2) second;
                S.i_2 completer = (S.i_2) third;
                // Exceptions thrown by session.T.l go to completer.b and are not rethrown. On
                // success the completer gets null.
                try {
                    session.T.l(provider);
                    completer.a(null);
                    return;
                } catch (RuntimeException exception) {
                    completer.b(exception);
                    return;
                }
            }
            case 4:
                ((D.m0) first).g((M.m_2) second, (Map.Entry) third);
                return;
            case 5:
                Q0.f_2 callback = (Q0.f_2) first;
                String address = (String) second;
                Q0.e_2 track = (Q0.e_2) third;
                Q0.p_2 streamSession = (Q0.p_2) callback.V.U;
                Q0.r_2 session = streamSession.d;
                // The address is stored even when the track yields no data, and session.l runs in
                // both cases.
                streamSession.c = address;
                Q0.G_2 data = track.z();
                if (data != null) {
                    Q0.m_2 sessionState = session.W;
                    int channel = track.h();
                    // Data is keyed by the track's channel from h(), and session.o0 is then set.
                    sessionState.b0.V.put(channel, data);
                    session.o0 = true;
                }
                session.l();
                return;
            case 6: {
                Z3.g_2 receiver = (Z3.g_2) first;
                Intent intent = (Intent) second;
                h3.i_2 task = (h3.i_2) third;
                // task.b(null) runs in finally, so it happens even when receiver.b throws, and the
                // exception still propagates.
                try {
                    receiver.b(intent);
                } finally {
                    task.b(null);
                }
                return;
            }
            case 7: {
                G.j_2 executor = (G.j_2) first;
                H.j_2 listenableFuture = (H.j_2) second;
                S.i_2 completer = (S.i_2) third;
                // Hands the future and completer to a DispatchTask of kind 25 on the executor, so
                // the work runs there and not on this thread.
                executor.execute(
                        new DispatchTask(25, listenableFuture, completer));
                return;
            }
            case 8: {
                ViewGroup viewGroup = (ViewGroup) first;
                View view = (View) second;
                r0.f_2 transition = (r0.f_2) third;
                z5.g_2.e(viewGroup, "$container");
                z5.g_2.e(transition, "this$0");
                // The view's transition is ended first, and only then is the transition object
                // passed to c on transition.c.T.
                viewGroup.endViewTransition(view);
                ((r0.W_2) transition.c.T).c(transition);
                return;
            }
            case 9: {
                t2.a_2 scheduler = (t2.a_2) first;
                o2.i_2 context = (o2.i_2) second;
                String backendName = context.a;
                o2.h_2 event = (o2.h_2) third;
                scheduler.getClass();
                Logger logger = t2.a_2.f;
                // The backend is looked up by the context's name. Any exception inside the try is
                // caught and logged.
                try {
                    p2.g_2 backend = scheduler.c.a(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend's a transforms the event, and the result is passed to
                        // scheduler.e inside a U0.G_2 of kind 4.
                        o2.h_2 decoratedEvent = ((m2.b_2) backend).a(event);
                        ((v2.h_2) scheduler.e).h(
                                new U0.G_2(scheduler, context, decoratedEvent, 4));
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            default: {
                x.j_2 holder = (x.j_2) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // Passes holder.a, the capture session and the surface to x.b_2.a.
                x.b_2.a(holder.a, cameraCaptureSession, surface);
                return;
            }
        }
    }

    /**
     * Always uses kind 9, and the Y0.i_2 argument is discarded.
     */
    public TaskRunnable(t2.a_2 scheduler, o2.i_2 context, Y0.i_2 ignoredHandle, o2.h_2 event) {
        this.kind = 9;
        this.first = scheduler;
        this.second = context;
        this.third = event;
    }
}
