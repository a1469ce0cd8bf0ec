// Stand-in for outside code: only what this project calls.
package connection;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import safeparcel.ParcelWriter;

public class FeatureInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(8);
    public final long version;
    public final String name;
    public final int legacyVersion;

    public FeatureInfo(long version, String name, int legacyVersion) {
        this.version = version;
        this.name = name;
        this.legacyVersion = legacyVersion;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(legacyVersion);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.endSection(parcel, start);
    }
}
