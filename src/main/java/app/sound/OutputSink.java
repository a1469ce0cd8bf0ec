/*
 * Holds one stall flag, false until set.
 */
package app.sound;

public final class OutputSink {
    public boolean stallDetected;
}
