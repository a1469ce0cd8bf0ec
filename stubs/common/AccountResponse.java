// Stand-in for outside code: only what this project calls.
package common;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import connection.ConnectionOutcome;

public class AccountResponse {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(14);
    public final int version;
    public final IBinder binder;
    public final ConnectionOutcome connectionOutcome;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public AccountResponse(int version, IBinder binder, ConnectionOutcome connectionOutcome, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.binder = binder;
        this.connectionOutcome = connectionOutcome;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
