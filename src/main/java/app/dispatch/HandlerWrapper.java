/*
 * Thin wrapper that posts runnables to a Handler; post returns false when the handler's looper is
 * exiting.
 */
package app.dispatch;

import android.os.Handler;

public final class HandlerWrapper {
  public final Handler handler;

  public HandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  public boolean post(Runnable runnable) {
    return handler.post(runnable);
  }
}
