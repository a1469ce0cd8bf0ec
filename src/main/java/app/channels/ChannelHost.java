/*
 * Owns one Channel whose dispose only sets its disposed flag.
 */
package app.channels;

public final class ChannelHost {
    public static final class Channel {
        public boolean disposed;

        public void dispose() {
            disposed = true;
        }
    }

    public final Channel channel = new Channel();
}
