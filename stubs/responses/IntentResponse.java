// Stand-in for outside code.
package responses;

import android.app.PendingIntent;
import app.parcel.creators.MultiTypeParcelCreator;

public class IntentResponse {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(20);
    public final PendingIntent pendingIntent;

    public IntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
