// Stand-in for outside code: only what this project calls.
package subrip;

import subtitle.SubtitleDecoder;

public class SubRipDecoder implements SubtitleDecoder {}
