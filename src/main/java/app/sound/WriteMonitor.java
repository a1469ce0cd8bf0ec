/*
 * Wraps its sink in an Owner at construction and keeps an elapsed-time counter that starts at
 * zero.
 */
package app.sound;

public final class WriteMonitor {
    public static final class Owner {
        public final Object sink;

        public Owner(Object sink) {
            this.sink = sink;
        }
    }

    public final Owner owner;
    public long elapsedSinceReset;

    public WriteMonitor(OutputSink sink) {
        owner = new Owner(sink);
    }
}
