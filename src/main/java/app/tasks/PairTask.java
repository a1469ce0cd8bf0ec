package app.tasks;

import app.recreate.RecreationCallbacks;

import android.app.Application;

public final class PairTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 8 hands the recreation token to the callbacks; kind 9 unregisters them.
    @Override
    public void run() {
        if (kind == 8) {
            ((RecreationCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
