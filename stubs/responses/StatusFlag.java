// Stand-in for outside code.
package responses;

import app.parcel.creators.MultiTypeParcelCreator;

public class StatusFlag {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(21);
    public final int value;
    public final boolean flag;

    public StatusFlag(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
