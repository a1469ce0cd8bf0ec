// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<>() {
        public GoogleSignInAccount createFromParcel(Parcel in) { return new GoogleSignInAccount(in.readString()); }
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
    public final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }
}
