package app.parcel.creators;

import android.os.Parcelable;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public class CredentialQuery {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(2);
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public CredentialQuery(int version, boolean passwordLoginSupported, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig, boolean idTokenRequested, String serverClientId, String idTokenNonce, boolean requireUserMediation) {
        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
        this.requireUserMediation = requireUserMediation;
    }
}
