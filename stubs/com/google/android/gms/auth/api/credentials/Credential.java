// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import java.util.ArrayList;

public class Credential {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(0);
    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final ArrayList idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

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
