/*
 * Stores one Runnable and runs it on the caller's thread each time perform is called.
 */
package app.work;

public final class DeferredAction {
    private final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
