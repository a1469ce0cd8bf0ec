/*
 * Immutable holder for one integer kind, fixed at construction.
 */
package app.analytics;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
