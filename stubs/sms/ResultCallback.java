// Stand-in for outside code: only what this project calls.
package sms;

import android.os.Binder;
import completion.CompletionSource;

public class ResultCallback extends Binder {
    public final CompletionSource request;
    public final int kind;

    public ResultCallback(CompletionSource request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
