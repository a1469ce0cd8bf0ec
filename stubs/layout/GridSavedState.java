// Stand-in for outside code.
package layout;

import app.parcel.creators.MultiTypeParcelCreator;
import java.util.ArrayList;

/**
 * Unlike RecyclerView's staggered-grid saved state, this stub does not implement Parcelable.
 */
public class GridSavedState {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(24);
    public int anchorPosition, visibleAnchorPosition, spanOffsetsSize, spanLookupSize;
    public int[] spanOffsets, spanLookup;
    public boolean reverseLayout, anchorFromEnd, lastLayoutRtl;
    public ArrayList fullSpanItems;
}
