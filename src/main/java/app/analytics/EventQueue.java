/*
 * Forwards events to its own EventListeners; currentEventTime reads elapsed realtime, but
 * sendEvent drops the time and passes only the id and action.
 */
package app.analytics;

import app.dispatch.EventListeners;

import android.os.SystemClock;

public final class EventQueue {
    public final EventListeners listeners = new EventListeners();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, Object action) {
        listeners.sendEvent(eventId, action);
    }
}
