// Stand-in for outside code: only what this project calls.
package responses;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class FlagResponse {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(19);
    public final int value;
    public final boolean flag;

    public FlagResponse(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
