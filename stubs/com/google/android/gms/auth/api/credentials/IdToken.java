// Stand-in for outside code.
package com.google.android.gms.auth.api.credentials;

import app.parcel.creators.MultiTypeParcelCreator;

public class IdToken {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(4);
    public final String accountType, idToken;

    /**
     * Both strings are stored unchecked, while the public IdToken rejects null or empty ones.
     */
    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }
}
