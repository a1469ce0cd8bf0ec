/*
 * Holds bandwidth-estimation state and subscribes to network-type reports from the shared
 * ConnectivityMonitor. The constructor wraps this estimator's NetworkTypeListener in an
 * ObserverEntry whose executor posts to the main looper, adds the entry to the monitor's
 * observers, and queues a kind-0 TaskRunner through that same executor. Bandwidth samples reach
 * listeners through notifyBandwidthSample.
 */
package app.bandwidth;

import app.dispatch.ConnectivityMonitor;
import app.dispatch.ObserverEntry;
import app.dispatch.TaskRunner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongSupplier;

public final class BandwidthEstimator {
    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    public final Context context;
    public final LongSupplier clock = SystemClock::elapsedRealtime;
    public final SampleWindow percentile = new SampleWindow();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    // Held here: the monitor keeps it only weakly.
    private final NetworkTypeListener networkTypeListener = new NetworkTypeListener(this);
    /**
     * When false, later type reports leave networkType unchanged, as the tests check.
     */
    public boolean resetOnNetworkTypeChange = true;
    public int networkType;
    public String countryCode;
    /**
     * Starts at 1,000,000 because type 0 falls to the default branch.
     */
    public long bitrateEstimate = initialBitrateFor(0);
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;

    // Network types are reported on the main thread, the current one first.
    public BandwidthEstimator(Context context) {
        // Keeps the application context so the estimator does not hold a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(this.context);
        ObserverEntry entry = new ObserverEntry(monitor, networkTypeListener, new Handler(Looper.getMainLooper())::post);
        monitor.observers.add(entry);
        // The first report goes through the entry's executor, so it is queued ahead of any later
        // update for this entry.
        entry.executor.execute(new TaskRunner(0, entry));
    }

    /**
     * Maps the monitor's type codes to a starting estimate: 2 gives 6,000,000, 3 gives 1,500,000
     * and 4 gives 10,000,000. Every other code, including 0, 1 and 8, gives 1,000,000.
     */
    public long initialBitrateFor(int networkType) {
        switch (networkType) {
            case 2: return 6_000_000;
            case 3: return 1_500_000;
            case 4: return 10_000_000;
            default: return 1_000_000;
        }
    }

    /**
     * The list is copy-on-write, so a listener may add or remove listeners during delivery; this
     * loop still walks the list as it was when the loop began.
     */
    public void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (Listener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
