/*
 * Runnable that reads the active network type and reports it to a ConnectivityMonitor. Kind 1
 * treats its target as the monitor: it registers a kind-0 ActionReceiver for connectivity
 * broadcasts, then reports the current type once. Any other kind expects an ActionReceiver whose
 * target is the monitor, and reports the type again.
 */
package app.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ContextTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Context context;

  public ContextTask(int kind, Object target, Context context) {
    this.kind = kind;
    this.target = target;
    this.context = context;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 1:
        {
          ConnectivityMonitor monitor = (ConnectivityMonitor) target;
          // The receiver is registered before the type is read, so a change that lands between the
          // two steps still produces a broadcast.
          context.registerReceiver(new ActionReceiver(0, monitor), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
          monitor.notifyObservers(networkType());
          return;
        }
      default:
        ((ConnectivityMonitor) ((ActionReceiver) target).target).notifyObservers(networkType());
        return;
    }
  }

  // 0 unknown, 1 offline, 2 wifi, 3 cellular, 4 ethernet, 8 other.
  private int networkType() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getSystemService can return null, and in that case the type is reported as unknown (0).
    if (manager == null) {
      return 0;
    }
    NetworkInfo info = manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return 1;
    }
    switch (info.getType()) {
      case ConnectivityManager.TYPE_WIFI: return 2;
      case ConnectivityManager.TYPE_MOBILE: return 3;
      case ConnectivityManager.TYPE_ETHERNET: return 4;
      default: return 8;
    }
  }
}
