// Stand-in for outside code: only what this project calls.
package subtitle;

public interface SubtitleDecoder {}
