// Stand-in for outside code: only what this project calls.
package dvb;

import java.util.List;
import subtitle.SubtitleDecoder;

public class DvbDecoder implements SubtitleDecoder {
    public final List initData;

    public DvbDecoder(List initData) { this.initData = initData; }
}
