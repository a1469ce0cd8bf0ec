/*
 * Holds an ActionHolder, two distinct events.EventQueue instances, and a listener and playback
 * error that stay null until assigned.
 */
package app.renderer;

import action.ActionHolder;
import events.EventQueue;
import media.ListenerCallback;
import media.PlaybackError;

public class Player {
    public final ActionHolder eventBus = new ActionHolder();
    public final EventQueue eventSink = new EventQueue();
    public final EventQueue eventQueue = new EventQueue();
    public ListenerCallback listener;
    public PlaybackError playbackError;
}
