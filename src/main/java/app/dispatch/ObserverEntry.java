/*
 * Binds a network type listener, held only weakly so it can be collected, to the monitor it
 * watches and to the executor its notifications run on.
 */
package app.dispatch;

import app.bandwidth.NetworkTypeListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ObserverEntry {
  public final ConnectivityMonitor monitor;
  public final WeakReference ref;
  public final Executor executor;

  public ObserverEntry(ConnectivityMonitor monitor, NetworkTypeListener listener, Executor executor) {
    this.monitor = monitor;
    this.ref = new WeakReference(listener);
    this.executor = executor;
  }
}
