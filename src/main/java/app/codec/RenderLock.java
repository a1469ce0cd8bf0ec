/*
 * Lock object plus countdown state: a starting pending count, an error slot, and a released flag
 * that onCountdownFinished sets.
 */
package app.codec;

public final class RenderLock {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean released;
    public Exception error;

    public RenderLock(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void onCountdownFinished() {
        released = true;
    }
}
