// Stand-in for outside code.
package auth;

import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.credentials.Credential;

public class CredentialResponse {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(26);
    public final Credential credential;

    public CredentialResponse(Credential credential) {
        this.credential = credential;
    }
}
