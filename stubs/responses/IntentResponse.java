// Stand-in for outside code: only what this project calls.
package responses;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class IntentResponse {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(20);
    public final PendingIntent pendingIntent;

    public IntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
