// Stand-in for outside code: only what this project calls.
package ttml;

import subtitle.SubtitleDecoder;

public class TtmlDecoder implements SubtitleDecoder {}
