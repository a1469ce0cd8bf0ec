// Stand-in for outside code: only what this project calls.
package playback;

public interface Session {}
