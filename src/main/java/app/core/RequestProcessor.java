/*
 * Runs each request directly on the calling thread, and also holds a lock, a scheduled task and a
 * pending request.
 */
package app.core;

public final class RequestProcessor {
    public final Object pendingLock = new Object();
    public Runnable scheduledTask;
    public Request pendingRequest;

    public void process(Request request) {
        request.execute();
    }
}
