/*
 * A typed payload bound for a Target, plus flags recording whether it was delivered and processed.
 */
package app.renderer;

public final class PendingMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public PendingMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Synchronized so both flags change together; delivered is OR-ed, so once true it stays true
     * even if a later call passes false.
     */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
    }
}
