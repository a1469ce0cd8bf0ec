// Stand-in for outside code: only what this project calls.
package format;

import java.util.List;

public class PlaybackError {
    public final String mimeType;
    public final List initData;

    public PlaybackError(String mimeType, List initData) {
        this.mimeType = mimeType;
        this.initData = initData;
    }
}
