// Stand-in for outside code: only what this project calls.
package auth;

import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.credentials.Credential;

public class SavedCredential {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(25);
    public final Credential credential;

    public SavedCredential(Credential credential) {
        this.credential = credential;
    }
}
