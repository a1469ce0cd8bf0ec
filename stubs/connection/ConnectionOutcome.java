// Stand-in for outside code: only what this project calls.
package connection;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class ConnectionOutcome {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(7);
    public final int version;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ConnectionOutcome(int version, int statusCode, PendingIntent pendingIntent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
