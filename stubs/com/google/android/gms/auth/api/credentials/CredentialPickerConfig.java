// Stand-in for outside code.
package com.google.android.gms.auth.api.credentials;

import app.parcel.creators.MultiTypeParcelCreator;

/**
 * Not Parcelable here, unlike Play services' CredentialPickerConfig.
 */
public class CredentialPickerConfig {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(1);
    public final int version, prompt;
    public final boolean showAddAccountButton, showCancelButton, forNewAccount;

    public CredentialPickerConfig(int version, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount, int prompt) {
        this.version = version;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
        this.prompt = prompt;
    }
}
