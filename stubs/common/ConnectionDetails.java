// Stand-in for outside code: only what this project calls.
package common;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import connection.FeatureInfo;

public class ConnectionDetails {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(16);
    public Bundle extras;
    public FeatureInfo[] features;
    public int connectionType;
    public TelemetryConfig telemetryConfig;
}
