// Stand-in for outside code.
package responses;

import app.parcel.creators.MultiTypeParcelCreator;

public class FlagResponse {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(19);
    public final int value;
    public final boolean flag;

    public FlagResponse(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
