// Stand-in for outside code.
package common;

import app.parcel.creators.MultiTypeParcelCreator;

public class RootTelemetryConfig {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(15);
    public final int version, batchPeriodMillis, maxCallsInBatch;
    public final boolean invocationTelemetryEnabled, timingTelemetryEnabled;

    public RootTelemetryConfig(int version, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int batchPeriodMillis, int maxCallsInBatch) {
        this.version = version;
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxCallsInBatch = maxCallsInBatch;
    }
}
