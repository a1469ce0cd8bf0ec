// Stand-in for outside code: only what this project calls.
package layout;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class ListSavedState {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(22);
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorFromEnd;
}
