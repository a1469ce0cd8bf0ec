/*
 * Checked exception carrying only a message; PendingMessage targets may throw it.
 */
package app.renderer;

public final class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
