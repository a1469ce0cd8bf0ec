/*
 * Keeps one shared network state and pushes its changes to weakly held observers. getInstance
 * lazily builds a single instance, whose constructor queues startup work on its own executor.
 * notifyObservers drops entries whose listener was collected and stores the new state under lock.
 * It then posts a TaskRunner for each entry on that entry's executor, and the runner reads the
 * state back through getState.
 */
package app.dispatch;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ConnectivityMonitor {
  public static ConnectivityMonitor instance;
  public final Executor executor = Utils.newExecutor();
  public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
  public final Object lock = new Object();
  public int state = 0;
  public boolean dispatching;

  public ConnectivityMonitor(Context context) {
    executor.execute(new ContextTask(1, this, context));
  }

  public static synchronized ConnectivityMonitor getInstance(Context context) {
    if (instance == null) {
      instance = new ConnectivityMonitor(context);
    }
    return instance;
  }

  public final int getState() {
    synchronized (lock) {
      return state;
    }
  }

  public final void notifyObservers(int newState) {
    Iterator it = observers.iterator();
    while (it.hasNext()) {
      ObserverEntry entry = (ObserverEntry) it.next();
      if (entry.ref.get() == null) {
        observers.remove(entry);
      }
    }
    Iterator<ObserverEntry> entries;
    synchronized (lock) {
      // Once dispatching has begun, a repeat of the current state is dropped and nobody is
      // notified again.
      if (dispatching && this.state == newState) {
        return;
      }
      dispatching = true;
      this.state = newState;
      entries = observers.iterator();
    }
    while (entries.hasNext()) {
      ObserverEntry entry = entries.next();
      entry.executor.execute(new TaskRunner(0, entry));
    }
  }
}
