// Stand-in for outside code: only what this project calls.
package tx3g;

import java.util.List;
import subtitle.SubtitleDecoder;

public class Tx3gDecoder implements SubtitleDecoder {
    public final List initData;

    public Tx3gDecoder(List initData) { this.initData = initData; }
}
