/*
 * Immutable wrapper around one Runnable, fixed at construction.
 */
package app.queued;

public final class QueuedTask {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
