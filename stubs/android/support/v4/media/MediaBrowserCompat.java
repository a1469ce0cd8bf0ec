// Stand-in for outside code: only what this project calls.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class MediaBrowserCompat {
    public static class MediaItem {
        public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(29);
        public final int flags;
        public final String mediaId;

        public MediaItem(Parcel in) {
            flags = in.readInt();
            mediaId = in.readString();
        }
    }
}
