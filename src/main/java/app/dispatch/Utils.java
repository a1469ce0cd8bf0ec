/*
 * newExecutor builds a fresh single-thread executor whose thread is a daemon named dispatch, so it
 * will not keep the process alive; logError forwards to Log.e.
 */
package app.dispatch;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Utils {
  public static Executor newExecutor() {
    return Executors.newSingleThreadExecutor(runnable -> {
      Thread thread = new Thread(runnable, "dispatch");
      thread.setDaemon(true);
      return thread;
    });
  }

  public static void logError(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
