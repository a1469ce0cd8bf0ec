/*
 * Delivers one audio session id to every listener on the dispatcher at run time; the kind argument
 * is accepted but not stored.
 */
package app.dispatch;

import java.util.function.IntConsumer;

public final class AudioEventTask implements Runnable {
  private final AudioEventDispatcher dispatcher;
  private final Integer audioSessionId;

  public AudioEventTask(AudioEventDispatcher dispatcher, Integer audioSessionId, int kind) {
    this.dispatcher = dispatcher;
    this.audioSessionId = audioSessionId;
  }

  @Override
  public void run() {
    for (IntConsumer listener : dispatcher.sessionIdListeners) {
      // accept takes an int, so a null session id throws NullPointerException when it is unboxed.
      listener.accept(audioSessionId);
    }
  }
}
