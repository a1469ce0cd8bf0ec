// Stand-in for outside code: only what this project calls.
package codec;

import android.os.Bundle;

import decoder.CryptoData;

public interface InputQueue {
    void setParameters(Bundle params);

    void queueInput(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInput(int index, CryptoData info, long presentationTimeUs, int flags);

    void flush();

    void start();

    void shutdown();
}
