/*
 * Robolectric tests that run TaskRunner on a target object and check the side effects each
 * dispatch case leaves on that target. Most tests build a fresh target, run it through the run
 * helper with an integer type code, and then assert on the target's fields. A few tests use the
 * constructors that take two objects instead of a type code. The events list collects callback
 * output within one test. Work that a case posts to the main looper only runs once the test idles
 * the looper through Robolectric's shadow, so those tests idle it before asserting.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.SurfaceTexture;
import android.os.*;
import android.view.Surface;
import app.analytics.*;
import app.channels.ChannelHost;
import app.codec.RenderLock;
import app.collections.EntryMap;
import app.core.*;
import app.deferred.DeferredRunner;
import app.events.Subscription;
import app.executors.SerialExecutor;
import app.futures.FutureHolder;
import app.jobs.PrintJobHolder;
import app.loading.ChunkLoader;
import app.messaging.*;
import app.queued.QueuedTask;
import app.renderer.*;
import app.sound.*;
import app.store.*;
import app.support.*;
import app.surface.*;
import app.ui.Debouncer;
import app.work.DeferredAction;
import com.google.firebase.messaging.FirebaseMessaging;
import io.flutter.embedding.engine.FlutterJNI;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import print.PrintHost;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
  /**
   * Robolectric's application instance, used here only to open SharedPreferences files.
   */
  private final Application context = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test method, so this list starts empty in every test.
   */
  private final List<Object> events = new ArrayList<>();

  /**
   * Builds a new TaskRunner for every call, so no runner state carries over between calls in a
   * test. Exceptions thrown by a case reach the caller, which the assertThrows checks rely on.
   */
  private static void run(int type, Object target) {
    new TaskRunner(type, target).run();
  }

  /**
   * The Surface stays valid until it is released, which is how cases 15, 16 and 18 are observed.
   */
  private static Surface surface() {
    return new Surface(new SurfaceTexture(0));
  }

  /**
   * Runs many type codes one after another and asserts only at the end, after joining the threads
   * that cases 17 and 21 shut down asynchronously.
   */
  @Test
  public void delegationsReachTheirTargets() throws Exception {
    run(1, new DeferredAction(() -> events.add("performed")));
    Refresher<String> refresher = new Refresher<>(() -> "fresh");
    run(4, refresher);
    SharedPreferences preferences = context.getSharedPreferences("store", 0);
    StoreWorker worker = new StoreWorker(preferences);
    worker.pending.put("k", "v");
    run(5, worker);
    Debouncer debouncer = new Debouncer();
    debouncer.pending = true;
    run(12, debouncer);
    FutureHolder future = new FutureHolder();
    future.value = "value";
    run(14, future);
    SurfaceEntry entry = new SurfaceEntry(surface());
    run(15, entry);
    SurfaceSession session = new SurfaceSession();
    SurfaceEntry sessionEntry = new SurfaceEntry(surface());
    session.entries.add(sessionEntry);
    run(16, session);
    SurfaceWorker surfaceWorker = new SurfaceWorker();
    run(17, surfaceWorker);
    HandlerThread thread = new HandlerThread("quit");
    thread.start();
    // getLooper blocks until the thread has prepared its looper, so case 21 has a looper to quit.
    thread.getLooper();
    run(21, thread);
    FlutterJNI jni = new FlutterJNI();
    run(22, new EngineRef(new EngineHolder(jni)));
    ChunkLoader loader = new ChunkLoader(new ByteArrayInputStream("abcdef".getBytes()), 4);
    run(24, loader);
    ChannelHost host = new ChannelHost();
    run(99, host);
    // The joins are bounded at five seconds, so a thread that never stops fails the isAlive
    // assertion instead of hanging the suite.
    surfaceWorker.thread.join(5000);
    thread.join(5000);
    assertEquals(List.of("performed"), events);
    assertEquals("fresh", refresher.value);
    assertEquals("v", preferences.getString("k", null));
    assertFalse(debouncer.pending);
    assertEquals("value", future.future.getNow(null));
    assertFalse(entry.surface.isValid());
    assertTrue(session.closed && !sessionEntry.surface.isValid());
    assertFalse(surfaceWorker.thread.isAlive() || thread.isAlive());
    assertTrue(jni.defaultFontManagerPrefetched);
    // The loader reads six bytes with a chunk size of 4, so one run loads only the first chunk,
    // "abcd".
    assertEquals("abcd", loader.loaded.toString());
    assertTrue(host.channel.disposed);
  }

  /**
   * Case 2 runs queued tasks in order until the blocker field is set. Task b sets it, so c never
   * runs. With the blocker cleared, a throwing task at the head lets its exception escape and
   * still stays in the queue.
   */
  @Test
  public void case2_queuedTasksRunUntilBlocked() {
    DeferredRunner runner = new DeferredRunner();
    List<String> ran = new ArrayList<>();
    runner.pendingTasks.add(new QueuedTask(() -> ran.add("a")));
    // List.add returns true, so after this task the blocker is non-null and the runner stops
    // before c.
    runner.pendingTasks.add(new QueuedTask(() -> runner.blocker = ran.add("b")));
    runner.pendingTasks.add(new QueuedTask(() -> ran.add("c")));
    run(2, runner);
    assertEquals(List.of("a", "b"), ran);
    runner.blocker = null;
    QueuedTask failing = new QueuedTask(() -> { throw new IllegalStateException(); });
    runner.pendingTasks.add(0, failing);
    assertThrows(IllegalStateException.class, () -> run(2, runner));
    // The failed task is still first, so the runner removes a task only after it completes without
    // throwing.
    assertSame(failing, runner.pendingTasks.get(0));
  }

  /**
   * The first run handles the pending request and clears both fields. The second run has a new
   * scheduled task but no request, so the counter stays at 1.
   */
  @Test
  public void case3_pendingRequestProcessedOnce() {
    RequestProcessor processor = new RequestProcessor();
    int[] processed = {0};
    processor.scheduledTask = () -> { };
    processor.pendingRequest = () -> processed[0]++;
    run(3, processor);
    processor.scheduledTask = () -> { };
    run(3, processor);
    assertEquals(1, processed[0]);
    assertNull(processor.pendingRequest);
    assertNull(processor.scheduledTask);
  }

  @Test
  public void case6_audioSessionIdPostedToListeners() {
    // The dispatcher posts through a handler on the main looper, so listener calls wait until that
    // looper is idled.
    AudioEventDispatcher dispatcher = new AudioEventDispatcher(new HandlerWrapper(new Handler(getMainLooper())));
    dispatcher.sessionIdListeners.add(events::add);
    run(6, new PlaybackEngine(context, dispatcher));
    // Nothing is delivered yet because the post has not run.
    assertTrue(events.isEmpty());
    shadowOf(getMainLooper()).idle();
    assertEquals(List.of(dispatcher.audioSessionId), events);
    // The session id that was delivered is the one case 6 stored on the dispatcher, and it is
    // positive.
    assertTrue(dispatcher.audioSessionId > 0);
  }

  /**
   * Case 8 is reached through the constructor that takes a PlayerSession and through type 8. A
   * PlaybackFailure from the target comes out wrapped in a RuntimeException that has it as its
   * cause. Any other runtime exception is rethrown unchanged. processed is set on the success path
   * and on both failure paths.
   */
  @Test
  public void case8_messageDeliveredAndFailuresWrapped() {
    PendingMessage message = new PendingMessage((type, payload) -> events.add(type + ":" + payload), 5, "p");
    new TaskRunner(new PlayerSession(), message).run();
    assertEquals(List.of("5:p"), events);
    assertTrue(message.processed && message.delivered);
    PlaybackFailure failure = new PlaybackFailure("bad");
    PendingMessage failed = new PendingMessage((type, payload) -> { throw failure; }, 1, null);
    assertSame(failure, assertThrows(RuntimeException.class, () -> run(8, failed)).getCause());
    assertTrue(failed.processed);
    IllegalStateException other = new IllegalStateException();
    PendingMessage thrown = new PendingMessage((type, payload) -> { throw other; }, 1, null);
    assertSame(other, assertThrows(IllegalStateException.class, () -> run(8, thrown)));
    assertTrue(thrown.processed);
  }

  @Test
  public void cases7to10_eventsSent() {
    // Formats each event as id:kind and accepts either of the two action classes.
    EventListeners.Listener record = (id, action) -> events.add(id + ":"
        + (action instanceof EventAction ? ((EventAction) action).kind : ((PlayerEventAction) action).kind));
    PlayerSession session = new PlayerSession();
    session.eventQueue.listeners.listeners.add(record);
    // The session constructor with 0 produces the first expected event, "1034:24". Case 9 produces
    // "1028:2" and case 10 produces "-1:26".
    new TaskRunner(session, 0).run();
    EventQueue queue = new EventQueue();
    queue.listeners.listeners.add(record);
    run(9, queue);
    // After sending, case 9 leaves the queue's listener list empty.
    assertTrue(queue.listeners.listeners.isEmpty());
    EventListeners listeners = new EventListeners();
    listeners.listeners.add(record);
    run(10, listeners);
    assertEquals(List.of("1034:24", "1028:2", "-1:26"), events);
  }

  /**
   * The threshold is inclusive: 299999 leaves the sink unflagged, while exactly 300000 flags it
   * and resets the elapsed count to 0.
   */
  @Test
  public void case11_stallFlaggedAtThreshold() {
    OutputSink sink = new OutputSink();
    WriteMonitor monitor = new WriteMonitor(sink);
    monitor.elapsedSinceReset = 299_999;
    run(11, monitor);
    assertFalse(sink.stallDetected);
    monitor.elapsedSinceReset = 300_000;
    run(11, monitor);
    assertTrue(sink.stallDetected);
    assertEquals(0, monitor.elapsedSinceReset);
  }

  @Test
  public void case13_autoInitStartsSyncOnlyWhenEnabled() {
    SharedPreferences preferences = context.getSharedPreferences("messaging", 0);
    FirebaseMessaging messaging = new FirebaseMessaging();
    Map.Entry<ListenerKey, Object> entry = new AbstractMap.SimpleEntry<>(new ListenerKey(new AutoInitSetting(messaging, preferences)), null);
    // This runner is built from a map entry and a Subscription rather than a type code, and the
    // same runner is run twice.
    TaskRunner runner = new TaskRunner(entry, new Subscription());
    runner.run();
    // commit writes synchronously, so the second run already reads auto_init as false.
    preferences.edit().putBoolean("auto_init", false).commit();
    runner.run();
    // Across both runs exactly one sync is counted, and auto_init was stored as false only before
    // the second run.
    assertEquals(1, messaging.syncsStarted);
  }

  @Test
  public void case18_outputsDetachedAndReleased() {
    SessionHolder holder = new SessionHolder();
    // The first run happens while the sessions map is still null, and it must not throw.
    run(18, holder);
    holder.sessions = new EntryMap<>();
    SurfaceOutput output = new SurfaceOutput(surface());
    holder.sessions.put("a", output);
    run(18, holder);
    // With one output registered, the run clears the output's surface reference and marks the
    // output released.
    assertNull(output.surface);
    assertTrue(output.released);
  }

  @Test
  public void case19_countdownReleasesAndBelowZeroRecordsError() {
    // Starting from 2, each run counts down by one. The release happens on the run that reaches 0,
    // and a third run keeps the count at 0. Starting from 0, the run records an
    // IllegalStateException and does not release.
    RenderLock lock = new RenderLock(2);
    run(19, lock);
    assertFalse(lock.released);
    run(19, lock);
    assertTrue(lock.released);
    run(19, lock);
    assertEquals(0, lock.pendingCount);
    RenderLock under = new RenderLock(0);
    run(19, under);
    assertTrue(under.error instanceof IllegalStateException);
    assertFalse(under.released);
  }

  @Test
  public void case20_serialExecutorDrainsOneAtATime() {
    // With a direct executor, a task submitted from inside a running task waits until the outer
    // task returns, so "outer" is recorded before "inner".
    SerialExecutor serial = new SerialExecutor(Runnable::run);
    serial.execute(() -> {
      serial.execute(() -> events.add("inner"));
      events.add("outer");
    });
    assertEquals(List.of("outer", "inner"), events);
    assertThrows(IllegalStateException.class, () -> serial.execute(() -> {
      serial.execute(() -> events.add("after failure"));
      throw new IllegalStateException();
    }));
    // The task queued before the throw still runs. Afterward the running flag is reset and the
    // queue is empty, so the executor can accept more work.
    assertEquals("after failure", events.get(2));
    assertFalse(serial.running.get());
    assertTrue(serial.tasks.isEmpty());
  }

  @Test
  public void case23_printJobReportedOnMainLooper() throws Exception {
    PrintJobHolder holder = new PrintJobHolder();
    holder.host = new PrintHost(0, null, null);
    // The case runs on its own thread, and it reports back through the main looper. The loop keeps
    // idling the main looper until the worker ends, so the posted result is delivered.
    Thread worker = new Thread(new TaskRunner(23, holder));
    worker.start();
    while (worker.isAlive()) {
      shadowOf(getMainLooper()).idle();
      worker.join(10);
    }
    assertEquals("Unable to print", holder.host.jobError);
    worker = new Thread(new TaskRunner(23, holder));
    worker.start();
    // The interrupt lands right after start, so the case's sleep ends with InterruptedException,
    // and its message "sleep interrupted" is reported as the job error.
    worker.interrupt();
    worker.join(5000);
    shadowOf(getMainLooper()).idle();
    assertEquals("sleep interrupted", holder.host.jobError);
    assertSame(holder, holder.host.doneJob);
  }

  @Test
  public void case25_recreatesUnlessFinishing() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    Activity first = controller.get();
    // Case 25 recreates the activity. After idling, the controller holds a new instance unless the
    // activity is finishing.
    run(25, first);
    shadowOf(getMainLooper()).idle();
    Activity second = controller.get();
    assertNotSame(first, second);
    second.finish();
    run(25, second);
    shadowOf(getMainLooper()).idle();
    assertSame(second, controller.get());
  }

  @Test
  public void case27_queueStoredWithTrailingSeparator() {
    SharedPreferences preferences = context.getSharedPreferences("queue", 0);
    PersistedQueue queue = new PersistedQueue(preferences, "topics", ",");
    // An empty queue is still written, as an empty string rather than a missing key.
    run(27, queue);
    assertEquals("", preferences.getString("topics", null));
    queue.queue.add("a");
    queue.queue.add("b");
    run(27, queue);
    // Each entry is followed by the separator, including the last one, so a and b become "a,b,".
    assertEquals("a,b,", preferences.getString("topics", null));
  }

  @Test
  public void case28_slowIntentCompletedWithWarning() {
    IntentWork work = new IntentWork(new Intent("app.MESSAGE"));
    // The completion is finished, and a warning naming the intent's action is logged under that
    // tag.
    run(28, work);
    assertTrue(work.completion.isDone());
    assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("app.MESSAGE"));
  }
}
