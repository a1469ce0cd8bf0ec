// Stand-in for outside code: only what this project calls.
package common;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import java.util.ArrayList;

public class TelemetryReport {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(11);
    public final int apiVersion;
    public final ArrayList methodCalls;

    public TelemetryReport(int apiVersion, ArrayList methodCalls) {
        this.apiVersion = apiVersion;
        this.methodCalls = methodCalls;
    }
}
