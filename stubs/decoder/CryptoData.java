// Stand-in for outside code: only what this project calls.
package decoder;

import android.media.MediaCodec;

public class CryptoData {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}
