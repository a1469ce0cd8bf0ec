// Stand-in for outside code: only what this project calls.
package core;

import subtitle.SubtitleDecoder;

public class ActionHolder implements SubtitleDecoder {
    public final int kind;

    public ActionHolder(int kind) { this.kind = kind; }
}
