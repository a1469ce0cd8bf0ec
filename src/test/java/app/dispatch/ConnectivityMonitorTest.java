/*
 * Robolectric tests for the path from connectivity reports into BandwidthEstimator, and for
 * several ActionReceiver kinds. setUp resets the monitor singleton, builds an estimator that
 * records its bandwidth samples, and settles so the initial type report is consumed before the
 * samples are cleared. broadcast changes the shadowed active network and drains both the monitor's
 * executor and the main looper before reading the estimator's type. The other tests call
 * notifyObservers directly and idle the main looper to check reset and skip rules, then cover HDMI
 * capability intents, a close action and power-save night mode.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import app.bandwidth.*;
import app.compat.AutoModeManager;
import app.sound.CapabilitiesTracker;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
  private final Application context = RuntimeEnvironment.getApplication();
  /**
   * Each entry is elapsed milliseconds, bytes and bitrate, in that order.
   */
  private final List<long[]> samples = new ArrayList<>();
  private BandwidthEstimator estimator;
  private ConnectivityMonitor monitor;

  @Before
  public void setUp() throws Exception {
    // Clearing the static instance makes getInstance build a new monitor for each test, so
    // observers from earlier tests are not reused.
    ConnectivityMonitor.instance = null;
    estimator = new BandwidthEstimator(context);
    estimator.listeners.add((elapsed, bytes, bitrate) -> samples.add(new long[] {elapsed, bytes, bitrate}));
    // Returns the instance the estimator's constructor already created, so this is the monitor the
    // estimator observes.
    monitor = ConnectivityMonitor.getInstance(context);
    settle();
    // Drops anything the initial report produced, so each test sees only the samples it triggers.
    samples.clear();
  }

  /**
   * Idles the main looper, then waits for a marker queued behind earlier executor work, then idles
   * again so callbacks that work posted to the main thread also run.
   */
  private void settle() throws Exception {
    shadowOf(getMainLooper()).idle();
    CountDownLatch latch = new CountDownLatch(1);
    monitor.executor.execute(latch::countDown);
    // Fails instead of hanging if the executor never reaches the marker.
    assertTrue(latch.await(5, TimeUnit.SECONDS));
    shadowOf(getMainLooper()).idle();
  }

  /**
   * Sets the shadowed active network, where a negative type means no network at all, then sends a
   * connectivity broadcast and returns the type the estimator ends up with.
   */
  private int broadcast(int type) throws Exception {
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    settle();
    return estimator.networkType;
  }

  @Test
  public void broadcastTypeReachesEstimator() throws Exception {
    // Robolectric's default active network is mobile, which maps to 3.
    assertEquals(3, estimator.networkType);
    assertEquals(2, broadcast(ConnectivityManager.TYPE_WIFI));
    assertEquals(4, broadcast(ConnectivityManager.TYPE_ETHERNET));
    // With no active network, the type becomes offline (1).
    assertEquals(1, broadcast(-1));
  }

  @Test
  public void observersPrunedAndRepeatsSkipped() {
    List<Runnable> posted = new ArrayList<>();
    ObserverEntry entry = new ObserverEntry(monitor, new NetworkTypeListener(estimator), posted::add);
    ObserverEntry cleared = new ObserverEntry(monitor, new NetworkTypeListener(estimator), posted::add);
    // Clearing the weak reference turns this entry stale, as if its listener had been collected.
    cleared.ref.clear();
    monitor.observers.add(entry);
    monitor.observers.add(cleared);
    // Reporting 3, the type already held, posts nothing, and the stale entry is pruned during the
    // pass.
    monitor.notifyObservers(3);
    assertEquals(0, posted.size());
    assertFalse(monitor.observers.contains(cleared));
    // A new type posts exactly once, for the live entry only, and getState then returns it.
    monitor.notifyObservers(2);
    assertEquals(1, posted.size());
    assertEquals(2, monitor.getState());
  }

  @Test
  public void estimatorResetsForNewType() {
    estimator.streamCount = 1;
    // Leaves a sample begun 3500 ms ago with 700 bytes open when the type changes.
    estimator.sampleStartTimeMs = SystemClock.elapsedRealtime() - 3500;
    estimator.sampleBytesTransferred = 700;
    estimator.totalBytesTransferred = 900;
    estimator.percentile.samples.add(new float[] {1, 2});
    monitor.notifyObservers(2);
    shadowOf(getMainLooper()).idle();
    assertEquals(2, estimator.networkType);
    assertEquals(6_000_000, estimator.bitrateEstimate);
    // The open sample is reported with its 3500 ms and 700 bytes plus the new type's starting
    // estimate, 6,000,000.
    assertArrayEquals(new long[] {3500, 700, 6_000_000}, samples.get(0));
    // Both byte counters return to zero, and the percentile window is emptied.
    assertEquals(0, estimator.sampleBytesTransferred + estimator.totalBytesTransferred);
    assertTrue(estimator.percentile.samples.isEmpty());
    // After the update, a country code has been set.
    assertNotNull(estimator.countryCode);
  }

  @Test
  public void estimatorSkipRules() {
    // The first observer is the estimator's own entry, registered by its constructor.
    ObserverEntry entry = (ObserverEntry) monitor.observers.get(0);
    // Running the initial-report task again with the type unchanged emits no sample.
    new TaskRunner(0, entry).run();
    assertTrue(samples.isEmpty());
    // Types 0, 1 and 8 still update networkType but produce no sample.
    for (int type : new int[] {0, 1, 8}) {
      monitor.notifyObservers(type);
      shadowOf(getMainLooper()).idle();
      assertEquals(type, estimator.networkType);
    }
    assertTrue(samples.isEmpty());
    // The estimate is still the cellular starting value, so none of those three types replaced it.
    assertEquals(1_500_000, estimator.bitrateEstimate);
    // With resets turned off, a wifi report leaves the type at 8.
    estimator.resetOnNetworkTypeChange = false;
    monitor.notifyObservers(2);
    shadowOf(getMainLooper()).idle();
    assertEquals(8, estimator.networkType);
  }

  @Test
  public void capabilitiesReceiverIgnoresSticky() {
    CapabilitiesTracker tracker = new CapabilitiesTracker();
    Intent plug = new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
        .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
        .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {5, 6})
        .putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6);
    // A sticky copy of the plug intent exists before the receiver registers.
    context.sendStickyBroadcast(plug);
    context.registerReceiver(new ActionReceiver(1, tracker), new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
    // Despite that sticky copy, the kind-1 receiver has not set any capabilities.
    assertNull(tracker.capabilities);
    context.sendBroadcast(plug);
    shadowOf(getMainLooper()).idle();
    // The fresh broadcast is applied: with no routed device, the plug extras give encodings {5, 6}
    // and 6 channels.
    assertArrayEquals(new int[] {5, 6}, tracker.capabilities.encodings);
    assertEquals(6, tracker.capabilities.maxChannelCount);
  }

  @Test
  public void closeActionFinishesOnlyOnItsAction() {
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    ActionReceiver receiver = new ActionReceiver(2, activity);
    // An unrelated action leaves the activity running; only the close action finishes it.
    receiver.onReceive(context, new Intent("other"));
    assertFalse(activity.isFinishing());
    receiver.onReceive(context, new Intent("close action"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void autoModeFollowsPowerSave() {
    AutoModeManager manager = new AutoModeManager(context);
    shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
    // Delivering the broadcast to a kind-3 receiver is enough for the manager to pick up the
    // shadowed power-save state.
    new ActionReceiver(3, manager).onReceive(context, new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    assertEquals(2, manager.nightMode);
  }
}
