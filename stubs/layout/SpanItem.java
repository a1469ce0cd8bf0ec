// Stand-in for outside code.
package layout;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.creators.MultiTypeParcelCreator;

public class SpanItem implements Parcelable {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(23);
    public int position, gapDirection;
    public boolean hasGapAfter;
    public int[] gapPerSpan;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDirection);
        dest.writeInt(hasGapAfter ? 1 : 0);
        if (gapPerSpan == null || gapPerSpan.length == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(gapPerSpan.length);
            dest.writeIntArray(gapPerSpan);
        }
    }
}
