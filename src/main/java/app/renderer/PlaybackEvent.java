/*
 * Empty non-final class with no members of its own.
 */
package app.renderer;

public class PlaybackEvent {
}
