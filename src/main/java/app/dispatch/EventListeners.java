/*
 * Fans each event out to the registered listeners in list order. The copy-on-write list lets
 * listeners unregister during delivery, and release drops every listener.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventListeners {
  public interface Listener {
    void onEvent(int eventId, Object action);
  }

  public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  public void sendEvent(int eventId, Object action) {
    for (Listener listener : listeners) {
      listener.onEvent(eventId, action);
    }
  }

  public void release() {
    listeners.clear();
  }
}
