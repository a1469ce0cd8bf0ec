// Stand-in for outside code: only what this project calls.
package sms;

import android.os.IBinder;
import com.google.android.gms.common.internal.a_2;

public class SmsRetrieverClient extends a_2 {
    public SmsRetrieverClient(IBinder remote) { service = new SmsRetrieverService(remote); }
}
