// Stand-in for outside code.
package common;

import android.accounts.Account;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AccountRequest {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(13);
    public final int version, sessionId;
    public final Account account;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
