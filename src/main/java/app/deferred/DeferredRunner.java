/*
 * Holds a list of queued tasks alongside a blocker object.
 */
package app.deferred;

import app.queued.QueuedTask;

import java.util.ArrayList;

public final class DeferredRunner {
    public final ArrayList<QueuedTask> pendingTasks = new ArrayList<>();
    public Object blocker;
}
