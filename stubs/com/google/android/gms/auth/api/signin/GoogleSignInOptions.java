// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<>() {
        public GoogleSignInOptions createFromParcel(Parcel in) { return new GoogleSignInOptions(in.readString()); }
        public GoogleSignInOptions[] newArray(int size) { return new GoogleSignInOptions[size]; }
    };
    public final String serverClientId;

    public GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }
}
