// Stand-in for outside code: only what this project calls.
package sms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsRetrieverService {
    private final IBinder remote;

    public SmsRetrieverService(IBinder remote) { this.remote = remote; }

    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
