// Stand-in for outside code.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import app.parcel.creators.MultiTypeParcelCreator;
import java.util.ArrayList;

public class Credential {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(0);
    public final String id, name, password, accountType, givenName, familyName;
    public final Uri profilePictureUri;
    public final ArrayList idTokens;

    /**
     * The constructor stores the id as given, while the public Credential trims it and rejects a
     * null or empty id.
     */
    public Credential(String id, String name, Uri profilePictureUri, ArrayList idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
