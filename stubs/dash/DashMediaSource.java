// Stand-in for outside code: only what this project calls.
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import events.LoadEventInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loading.ParsingLoadable;
import loading.ResponseParser;

import manifests.DashManifest;
import manifests.UtcTimingElement;

public class DashMediaSource {
    public final Events events = new Events();
    public final RetryPolicy loadErrorPolicy = new RetryPolicy();
    public final List<Object> calls = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshRunnable = () -> calls.add("refresh");
    public final Object uriLock = new Object();
    public DashManifest manifest;
    public Uri manifestUri;
    public IOException fatalError;
    public boolean loadPending;
    public int staleReloadAttempts;
    public int firstPeriodId;
    public long expiredPublishTimeUs = -9223372036854775807L;
    public long clockOffsetMs = -9223372036854775807L;
    public long loadStartMs;
    public long loadEndMs;

    public void loadNtpTime() {
        calls.add("ntp");
    }

    public void resolveHttpTiming(UtcTimingElement timing, ResponseParser parser) {
        calls.add(parser);
    }

    public void processManifest(boolean scanForNewPeriods) {
        calls.add(scanForNewPeriods);
    }

    public void onClockError(IOException error) {
        calls.add(error);
    }

    public void onManifestLoadCanceled(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        calls.add(loadable);
    }

    public static final class Events {
        public final List<Object[]> calls = new ArrayList<>();

        public void loadStarted(LoadEventInfo info, int dataType, int trackType, Object trackFormat, int reason, Object data, long startUs, long endUs, int retryCount) {
            calls.add(new Object[] {info, dataType, retryCount});
        }

        public void loadCompleted(LoadEventInfo info, int dataType) {
            calls.add(new Object[] {info, dataType});
        }

        public void loadError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
            calls.add(new Object[] {info, dataType, error, wasCanceled});
        }
    }

    public static final class RetryPolicy {
        public int minimumRetries = 3;

        public int retryLimit(int dataType) {
            return minimumRetries;
        }
    }
}
