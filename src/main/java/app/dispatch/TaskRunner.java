/*
 * Packs many small, unrelated jobs into one Runnable: the type code chosen at construction selects
 * a branch of run(), and target is cast to whatever that branch expects. Callers post instances to
 * executors or handlers; for example, ConnectivityMonitor posts type 0 for each observer, and type
 * 20 reposts itself to drain a serial queue. The runner keeps no state beyond type and target, so
 * every branch works on its target's own fields and locks.
 */
package app.dispatch;

import app.core.Refresher;
import app.core.Request;
import app.core.RequestProcessor;
import app.core.SessionHolder;

import app.renderer.PendingMessage;
import app.renderer.PlaybackEngine;
import app.renderer.PlaybackFailure;
import app.renderer.PlayerEventAction;
import app.renderer.PlayerSession;

import app.dispatch2.DispatchTask;

import app.analytics.EventAction;
import app.analytics.EventQueue;
import app.bandwidth.BandwidthEstimator;
import app.bandwidth.NetworkTypeListener;
import app.bandwidth.SampleWindow;
import app.channels.ChannelHost;
import app.codec.RenderLock;
import app.collections.EntryMap;
import app.common.Strings;
import app.common.ThreadChecks;
import app.deferred.DeferredRunner;
import app.events.Subscription;
import app.executors.SerialExecutor;
import app.futures.FutureHolder;
import app.jobs.PrintJobHolder;
import app.loading.ChunkLoader;
import app.media.AudioManagers;
import app.messaging.IntentWork;
import app.messaging.ListenerKey;
import app.queued.QueuedTask;
import app.recreate.ActivityRecreation;
import app.recreate.RecreationCallbacks;
import app.sound.OutputSink;
import app.sound.WriteMonitor;
import app.store.PersistedQueue;
import app.store.StoreWorker;
import app.support.AutoInitSetting;
import app.support.EngineRef;
import app.surface.SurfaceEntry;
import app.surface.SurfaceOutput;
import app.surface.SurfaceSession;
import app.surface.SurfaceWorker;
import app.tasks.PairTask;
import app.ui.Debouncer;
import app.work.DeferredAction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {
  public final int type;
  public final Object target;

  public TaskRunner(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Fixes type 7; the int argument is not stored.
   */
  public TaskRunner(PlayerSession session, int ignored) {
    this.type = 7;
    this.target = session;
  }

  /**
   * Fixes type 8 and keeps only the message; the session argument is not stored.
   */
  public TaskRunner(PlayerSession session, PendingMessage message) {
    this.type = 8;
    this.target = message;
  }

  /**
   * Fixes type 13 and keeps only the entry; the subscription is not stored.
   */
  public TaskRunner(Map.Entry entry, Subscription subscription) {
    this.type = 13;
    this.target = entry;
  }

  /**
   * Counts renderLock.pendingCount down by one under its lock and does nothing once the lock is
   * released. Reaching exactly 0 calls onCountdownFinished. Going below zero records an
   * IllegalStateException in error instead, so the finish never runs twice: with pendingCount 1,
   * one call finishes and a second call leaves -1 and sets error.
   */
  private final void decrementCounter() {
    RenderLock renderLock = (RenderLock) target;
    synchronized (renderLock.lock) {
      if (renderLock.released) {
        return;
      }
      long remaining = renderLock.pendingCount - 1;
      renderLock.pendingCount = remaining;
      if (remaining > 0) {
        return;
      }
      if (remaining < 0) {
        IllegalStateException e = new IllegalStateException();
        synchronized (renderLock.lock) {
          renderLock.error = e;
        }
        return;
      }
      renderLock.onCountdownFinished();
    }
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        {
          ObserverEntry entry = (ObserverEntry) target;
          NetworkTypeListener listener = (NetworkTypeListener) entry.ref.get();
          if (listener != null) {
            // The state is read when the task runs, not when it was posted, so it reflects any
            // later change.
            int networkType = entry.monitor.getState();
            BandwidthEstimator estimator = listener.estimator;
            synchronized (estimator) {
              int previousType = estimator.networkType;
              // && binds tighter than ||. The estimator is left alone when it already has a type
              // and is not set to reset on a change, or when the type is unchanged and a country
              // is already known.
              if (previousType != 0 && !estimator.resetOnNetworkTypeChange
                  || (previousType == networkType && estimator.countryCode != null)) {
                return;
              }
              estimator.networkType = networkType;
              // For types 0, 1 and 8, only the stored networkType changes; the estimate and the
              // sample window keep their values.
              if (networkType != 1 && networkType != 0 && networkType != 8) {
                // The country is resolved once and cached on the estimator.
                if (estimator.countryCode == null) {
                  Context context = estimator.context;
                  String country;
                  TelephonyManager telephonyManager;
                  String networkCountryIso;
                  // Prefer the network's country, fall back to the default locale.
                  if (context != null
                      && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                      && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                    country = Strings.toUpperInvariant(networkCountryIso);
                  } else {
                    country = Strings.toUpperInvariant(Locale.getDefault().getCountry());
                  }
                  estimator.countryCode = country;
                }
                // The estimate restarts from the initial value for the new type.
                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                estimator.clock.getClass();
                long now = SystemClock.elapsedRealtime();
                // Elapsed time counts only while a stream is active: with sampleStartTimeMs 10000
                // and now 10750, 750 ms is reported with the bytes gathered so far; with no
                // streams, 0 is reported.
                estimator.notifyBandwidthSample(
                    estimator.streamCount > 0 ? (int) (now - estimator.sampleStartTimeMs) : 0,
                    estimator.sampleBytesTransferred,
                    estimator.bitrateEstimate);
                // The sample and the running totals restart so throughput from the previous
                // network does not feed the new estimate.
                estimator.sampleStartTimeMs = now;
                estimator.sampleBytesTransferred = 0L;
                estimator.totalBytesTransferred = 0L;
                estimator.totalElapsedTimeMs = 0L;
                SampleWindow sampleWindow = estimator.percentile;
                // Clearing the samples, index, weight and sort order leaves the percentile window
                // as empty as a new one.
                sampleWindow.samples.clear();
                sampleWindow.sortOrder = -1;
                sampleWindow.nextIndex = 0;
                sampleWindow.totalWeight = 0;
              }
            }
          }
          return;
        }
      case 1:
        ((DeferredAction) this.target).perform();
        return;
      case 2:
        {
          DeferredRunner runner = (DeferredRunner) target;
          ArrayList<QueuedTask> tasks = runner.pendingTasks;
          // Tasks run in FIFO order until the list empties or a blocker is set, and the blocker is
          // checked before each task. A task is removed only after it returns, so one that throws
          // stays at the head.
          while (!tasks.isEmpty() && runner.blocker == null) {
            tasks.get(0).runnable.run();
            tasks.remove(0);
          }
          return;
        }
      case 3:
        {
          RequestProcessor processor = (RequestProcessor) this.target;
          synchronized (processor.pendingLock) {
            // scheduledTask is cleared and the pending request is taken under the same lock, so
            // each request is processed at most once.
            processor.scheduledTask = null;
            Request request = processor.pendingRequest;
            if (request != null) {
              processor.pendingRequest = null;
              processor.process(request);
            }
          }
          return;
        }
      case 4:
        ((Refresher) this.target).refresh();
        return;
      case 5:
        ((StoreWorker) this.target).flush();
        return;
      case 6:
        {
          PlaybackEngine engine = (PlaybackEngine) target;
          AudioEventDispatcher dispatcher = engine.audioEvents;
          int generatedId =
              AudioManagers.get(engine.context).generateAudioSessionId();
          // A result of -1 is stored as session id 0.
          Integer sessionId =
              dispatcher.audioSessionId = Integer.valueOf(generatedId != -1 ? generatedId : 0);
          AudioEventTask task = new AudioEventTask(dispatcher, sessionId, 0);
          HandlerWrapper handlerWrapper = dispatcher.handler;
          // The task is posted only while the handler's looper thread is alive.
          if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
            handlerWrapper.post(task);
          }
          return;
        }
      case 7:
        {
          EventQueue eventQueue = ((PlayerSession) this.target).eventQueue;
          eventQueue.sendEvent(eventQueue.currentEventTime(), 1034, new PlayerEventAction(24));
          return;
        }
      case 8:
        {
          PendingMessage message = (PendingMessage) this.target;
          try {
            // markProcessed(true) runs whether handleMessage returns or throws. A PlaybackFailure
            // is logged and rethrown wrapped in a RuntimeException, while other throwables
            // propagate unchanged.
            synchronized (message) {
            }
            try {
              message.target.handleMessage(message.type, message.payload);
            } catch (Throwable th) {
              message.markProcessed(true);
              throw th;
            }
            message.markProcessed(true);
            return;
          } catch (PlaybackFailure failure) {
            Utils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
            throw new RuntimeException(failure);
          }
        }
      case 9:
        {
          EventQueue eventQueue = (EventQueue) this.target;
          // The event goes out before the listeners are released, so they still receive it.
          eventQueue.sendEvent(eventQueue.currentEventTime(), 1028, new EventAction(2));
          eventQueue.listeners.release();
          return;
        }
      case 10:
        ((EventListeners) this.target).sendEvent(-1, new EventAction(26));
        return;
      case 11:
        {
          WriteMonitor monitor = (WriteMonitor) this.target;
          // Once elapsedSinceReset reaches 300000, the sink is flagged as stalled and the count
          // restarts from zero; below that, nothing happens.
          if (monitor.elapsedSinceReset >= 300000) {
            ((OutputSink) monitor.owner.sink).stallDetected = true;
            monitor.elapsedSinceReset = 0L;
          }
          return;
        }
      case 12:
        ((Debouncer) this.target).pending = false;
        return;
      case 13:
        {
          AutoInitSetting setting = ((ListenerKey) ((Map.Entry) target).getKey()).setting;
          // k() is invoked only when the setting held by the entry's key reports enabled.
          if (setting.isEnabled()) {
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) setting.owner;
            firebaseMessaging.k();
          }
          return;
        }
      case 14:
        ((FutureHolder) this.target).resolve();
        return;
      case 15:
        ((SurfaceEntry) this.target).close();
        return;
      case 16:
        {
          SurfaceSession session = (SurfaceSession) this.target;
          // closed is set before release runs.
          session.closed = true;
          session.release();
          return;
        }
      case 17:
        ((SurfaceWorker) this.target).stop();
        return;
      case 18:
        {
          EntryMap<Object, SurfaceOutput> map = ((SessionHolder) this.target).sessions;
          // A null map does nothing. Each output passes the thread check and is then detached and
          // marked released.
          if (map != null) {
            for (SurfaceOutput output : map.values()) {
              output.getClass();
              ThreadChecks.checkThread();
              output.detach();
              output.released = true;
            }
          }
          return;
        }
      case 19:
        decrementCounter();
        return;
      case 20:
        {
          SerialExecutor serialExecutor = (SerialExecutor) this.target;
          Executor executor = serialExecutor.executor;
          ConcurrentLinkedQueue queue = serialExecutor.tasks;
          AtomicBoolean running = serialExecutor.running;
          // compareAndSet lets only one runner drain at a time, and each run executes at most one
          // task. The finally block clears the flag and reposts the runner while tasks remain,
          // even if the task threw. A runner that loses the race returns at once, because the
          // active runner reposts itself.
          if (running.compareAndSet(false, true)) {
            try {
              Runnable runnable = (Runnable) queue.poll();
              if (runnable != null) {
                runnable.run();
              }
              return;
            } finally {
              running.set(false);
              if (!queue.isEmpty()) {
                executor.execute(new TaskRunner(20, serialExecutor));
              }
            }
          }
          return;
        }
      case 21:
        ((HandlerThread) this.target).quit();
        return;
      case 22:
        {
          ((EngineRef) this.target).engine.flutterJNI.prefetchDefaultFontManager();
          return;
        }
      case 23:
        {
          PrintJobHolder holder = (PrintJobHolder) target;
          try {
            // The one-element array is shared with the DispatchTask posted to the main thread,
            // which can clear it. A check is posted about every 200 ms, and the 3000th post throws
            // without sleeping, so the timeout comes after about 2999 sleeps, roughly 600 seconds.
            boolean[] running = {true};
            int remainingPolls = 3000;
            while (running[0]) {
              new Handler(Looper.getMainLooper()).post(new DispatchTask(12, holder, running));
              if (--remainingPolls <= 0) {
                throw new Exception("Timeout waiting for the job to finish");
              } else if (running[0]) {
                Thread.sleep(200);
              }
            }
          } catch (Exception e) {
            // Any exception, including the timeout or an interrupted sleep, is handed to the main
            // thread as a type 13 DispatchTask.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            DispatchTask errorTask = new DispatchTask(13, holder, e);
            mainHandler.post(errorTask);
          }
          // The job is cleared on both the success and the failure path.
          holder.job = null;
          return;
        }
      case 24:
        ((ChunkLoader) this.target).continueLoading();
        return;
      case 25:
        {
          Activity activity = (Activity) target;
          // An activity that is already finishing is left alone.
          if (!activity.isFinishing()) {
            Handler handler = ActivityRecreation.mainHandler;
            Method method = ActivityRecreation.relaunchMethod;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
              activity.recreate();
              return;
            } else if ((sdk == 26 || sdk == 27) && method == null
                || (ActivityRecreation.stopMethod == null && ActivityRecreation.legacyStopMethod == null)) {
              activity.recreate();
              return;
            } else {
              try {
                Object token = ActivityRecreation.tokenField.get(activity);
                if (token != null) {
                  Object mainThread = ActivityRecreation.mainThreadField.get(activity);
                  if (mainThread != null) {
                    Application application = activity.getApplication();
                    RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                    // The callbacks are registered and a PairTask carrying the token is posted
                    // before recreating, and a second PairTask for the application and the
                    // callbacks is posted in finally after it.
                    application.registerActivityLifecycleCallbacks(callbacks);
                    handler.post(new PairTask(8, callbacks, token));
                    try {
                      if (sdk != 26 && sdk != 27) {
                        activity.recreate();
                      } else {
                        // On API 26 and 27, the reflected relaunch method is invoked on the main
                        // thread object with the token and fixed arguments instead of recreate.
                        method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                      }
                      return;
                    } finally {
                      handler.post(new PairTask(9, application, callbacks));
                    }
                  }
                }
                // A missing token or main thread falls back to plain recreate, and so does any
                // failure thrown while reflecting.
                activity.recreate();
                return;
              } catch (Throwable unused) {
                activity.recreate();
                return;
              }
            }
          }
          return;
        }
      case 26:
        ((EmptyTask) target).getClass();
        return;
      case 27:
        {
          PersistedQueue persistedQueue = (PersistedQueue) this.target;
          // The whole queue is written under its own lock, so concurrent changes cannot
          // interleave. Every element is followed by the separator, the last one included: items a
          // and b with "," give "a,b,". commit() writes synchronously.
          synchronized (persistedQueue.queue) {
            SharedPreferences.Editor editor = persistedQueue.preferences.edit();
            StringBuilder sb = new StringBuilder();
            Iterator it = persistedQueue.queue.iterator();
            while (it.hasNext()) {
              sb.append((String) it.next()).append(persistedQueue.separator);
            }
            editor.putString(persistedQueue.key, sb.toString()).commit();
          }
          return;
        }
      case 28:
        {
          IntentWork work = (IntentWork) this.target;
          Log.w("FirebaseMessaging", "Service took too long to process intent: " + work.intent.getAction() + " finishing.");
          // Completing with null releases whatever waits on the work after the warning is logged.
          work.completion.complete(null);
          return;
        }
      default:
        ((ChannelHost) this.target).channel.dispose();
        return;
    }
  }
}
