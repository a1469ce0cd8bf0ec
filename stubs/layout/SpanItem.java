// Stand-in for outside code.
package layout;

import app.parcel.creators.MultiTypeParcelCreator;

public class SpanItem {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(23);
    public int position, gapDirection;
    public boolean hasGapAfter;
    public int[] gapPerSpan;
}
