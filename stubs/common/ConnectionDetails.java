// Stand-in for outside code.
package common;

import android.os.Bundle;
import app.parcel.creators.MultiTypeParcelCreator;
import connection.FeatureInfo;

public class ConnectionDetails {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(16);
    public Bundle extras;
    public FeatureInfo[] features;
    public int connectionType;
    public TelemetryConfig telemetryConfig;
}
