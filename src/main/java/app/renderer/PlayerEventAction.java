/*
 * Each constructor leaves the other field at its default: a listener gives kind 0, and a kind
 * gives a null listener.
 */
package app.renderer;

import media.ListenerCallback;

public class PlayerEventAction {
    public final ListenerCallback listener;
    public int kind;

    public PlayerEventAction(ListenerCallback listener) {
        this.listener = listener;
    }

    public PlayerEventAction(int kind) {
        this((ListenerCallback) null);
        this.kind = kind;
    }
}
