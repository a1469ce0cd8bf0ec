/*
 * Shared state for audio-session notifications: the handler to post on, the copy-on-write
 * session-id listeners, and a session id that stays null until set.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

public final class AudioEventDispatcher {
  public final HandlerWrapper handler;
  public final CopyOnWriteArrayList<IntConsumer> sessionIdListeners = new CopyOnWriteArrayList<>();
  public Integer audioSessionId;

  public AudioEventDispatcher(HandlerWrapper handler) {
    this.handler = handler;
  }
}
