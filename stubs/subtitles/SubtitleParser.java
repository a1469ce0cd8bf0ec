// Stand-in for outside code: only what this project calls.
package subtitles;

import common.ResultConsumer;

public interface SubtitleParser {
    void parseCues(byte[] data, int offset, int length, OutputOptions options, ResultConsumer output);

    int getKind();
}
