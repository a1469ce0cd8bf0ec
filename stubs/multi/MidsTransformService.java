// Stand-in for outside code: only what this project calls.
package multi;

import subtitle.SubtitleDecoder;

public class MidsTransformService implements SubtitleDecoder {
    public final int kind;

    public MidsTransformService(int kind) { this.kind = kind; }
}
