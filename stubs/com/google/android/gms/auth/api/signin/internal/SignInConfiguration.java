// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInConfiguration {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(6);
    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }
}
