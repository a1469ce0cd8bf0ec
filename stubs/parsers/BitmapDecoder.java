// Stand-in for outside code: only what this project calls.
package parsers;

import java.util.List;
import subtitle.SubtitleDecoder;

public class BitmapDecoder implements SubtitleDecoder {
    public int kind;
    public List initData;

    public BitmapDecoder(int kind) { this.kind = kind; }

    public BitmapDecoder(List initData) { this.initData = initData; }
}
