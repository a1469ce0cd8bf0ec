// Stand-in for outside code: only what this project calls.
package subtitle;

import format.PlaybackError;

public interface DecoderFactory {
    int getRoleFlags(PlaybackError format);

    SubtitleDecoder createSubtitleDecoder(PlaybackError format);

    boolean isTextSubtitle(PlaybackError format);
}
