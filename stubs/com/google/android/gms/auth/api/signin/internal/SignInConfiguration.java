// Stand-in for outside code.
package com.google.android.gms.auth.api.signin.internal;

import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Not Parcelable here, unlike Play services' SignInConfiguration.
 */
public class SignInConfiguration {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(6);
    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }
}
