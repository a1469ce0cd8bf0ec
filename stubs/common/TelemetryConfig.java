// Stand-in for outside code.
package common;

import app.parcel.creators.MultiTypeParcelCreator;

public class TelemetryConfig {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(17);
    public final RootTelemetryConfig rootTelemetryConfig;
    public final boolean invocationTelemetryEnabled, timingTelemetryEnabled;
    public final int[] allowlist, disallowlist;
    public final int maxCallsLogged;

    public TelemetryConfig(RootTelemetryConfig rootTelemetryConfig, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int[] allowlist, int maxCallsLogged, int[] disallowlist) {
        this.rootTelemetryConfig = rootTelemetryConfig;
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.allowlist = allowlist;
        this.maxCallsLogged = maxCallsLogged;
        this.disallowlist = disallowlist;
    }
}
