// Stand-in for outside code.
package layout;

import app.parcel.creators.MultiTypeParcelCreator;

/**
 * Unlike RecyclerView's linear-layout saved state, this stub does not implement Parcelable.
 */
public class ListSavedState {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(22);
    public int anchorPosition, anchorOffset;
    public boolean anchorFromEnd;
}
