// Stand-in for outside code: only what this project calls.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class HintRequest {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(3);
    public final int version;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressSupported;
    public final boolean phoneNumberSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int version, CredentialPickerConfig hintPickerConfig, boolean emailAddressSupported, boolean phoneNumberSupported, String[] accountTypes, boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        this.version = version;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressSupported = emailAddressSupported;
        this.phoneNumberSupported = phoneNumberSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }
}
