/*
 * Each execute call adds the command to a lock-free queue, then hands the wrapped executor a
 * kind-20 TaskRunner built over this instance. As a result, one runner is submitted per command,
 * and the running flag is shared state for those runners.
 */
package app.executors;

import app.dispatch.TaskRunner;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        tasks.add(command);
        executor.execute(new TaskRunner(20, this));
    }
}
