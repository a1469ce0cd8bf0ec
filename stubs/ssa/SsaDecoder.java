// Stand-in for outside code: only what this project calls.
package ssa;

import java.util.List;
import subtitle.SubtitleDecoder;

public class SsaDecoder implements SubtitleDecoder {
    public final List initData;

    public SsaDecoder(List initData) { this.initData = initData; }
}
