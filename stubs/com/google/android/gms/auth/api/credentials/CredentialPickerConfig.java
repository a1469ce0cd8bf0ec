// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class CredentialPickerConfig {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(1);
    public final int version;
    public final boolean showAddAccountButton;
    public final boolean showCancelButton;
    public final boolean forNewAccount;
    public final int prompt;

    public CredentialPickerConfig(int version, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount, int prompt) {
        this.version = version;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
        this.prompt = prompt;
    }
}
