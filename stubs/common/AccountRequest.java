// Stand-in for outside code: only what this project calls.
package common;

import android.accounts.Account;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AccountRequest {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(13);
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
