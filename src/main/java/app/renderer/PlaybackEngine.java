/*
 * Holds the context and AudioEventDispatcher given at construction; this class itself does nothing
 * with them.
 */
package app.renderer;

import app.dispatch.AudioEventDispatcher;

import android.content.Context;

public final class PlaybackEngine {
    public final Context context;
    public final AudioEventDispatcher audioEvents;

    public PlaybackEngine(Context context, AudioEventDispatcher audioEvents) {
        this.context = context;
        this.audioEvents = audioEvents;
    }
}
