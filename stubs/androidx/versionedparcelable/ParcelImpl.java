// Stand-in for outside code: only what this project calls.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class ParcelImpl {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(27);
    public final Parcelable parcelable;

    public ParcelImpl(Parcel in) {
        parcelable = in.readParcelable(getClass().getClassLoader());
    }
}
