// Stand-in for outside code: only what this project calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import safeparcel.ParcelWriter;

public class Scope implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(9);
    public final String scopeUri;
    public final int version;

    public Scope(String scopeUri, int version) {
        this.scopeUri = scopeUri;
        this.version = version;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, scopeUri);
        ParcelWriter.endSection(parcel, start);
    }
}
