// Stand-in for outside code: only what this project calls.
package layout;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class SpanItem {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(23);
    public int position;
    public int gapDirection;
    public boolean hasGapAfter;
    public int[] gapPerSpan;
}
