// Stand-in for outside code: only what this project calls.
package common;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class TelemetryConfig {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(17);
    public final RootTelemetryConfig rootTelemetryConfig;
    public final boolean invocationTelemetryEnabled;
    public final boolean timingTelemetryEnabled;
    public final int[] allowlist;
    public final int maxCallsLogged;
    public final int[] disallowlist;

    public TelemetryConfig(RootTelemetryConfig rootTelemetryConfig, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int[] allowlist, int maxCallsLogged, int[] disallowlist) {
        this.rootTelemetryConfig = rootTelemetryConfig;
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.allowlist = allowlist;
        this.maxCallsLogged = maxCallsLogged;
        this.disallowlist = disallowlist;
    }
}
