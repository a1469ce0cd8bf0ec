// Stand-in for outside code: only what this project calls.
package layout;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import java.util.ArrayList;

public class GridSavedState {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(24);
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public boolean reverseLayout;
    public boolean anchorFromEnd;
    public boolean lastLayoutRtl;
    public ArrayList fullSpanItems;
}
