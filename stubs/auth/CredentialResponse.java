// Stand-in for outside code: only what this project calls.
package auth;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.credentials.Credential;

public class CredentialResponse {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(26);
    public final Credential credential;

    public CredentialResponse(Credential credential) {
        this.credential = credential;
    }
}
