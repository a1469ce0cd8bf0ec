package app.renderer;

import media.ListenerCallback;

public class PlayerEventAction {
    public final ListenerCallback listener;

    public PlayerEventAction(ListenerCallback listener) {
        this.listener = listener;
    }
}
