// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class IdToken {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(4);
    public final String accountType;
    public final String idToken;

    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }
}
