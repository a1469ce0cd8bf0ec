// Stand-in for outside code: only what this project calls.
package media;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
