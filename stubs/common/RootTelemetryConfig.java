// Stand-in for outside code: only what this project calls.
package common;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class RootTelemetryConfig {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(15);
    public final int version;
    public final boolean invocationTelemetryEnabled;
    public final boolean timingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxCallsInBatch;

    public RootTelemetryConfig(int version, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int batchPeriodMillis, int maxCallsInBatch) {
        this.version = version;
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxCallsInBatch = maxCallsInBatch;
    }
}
