/*
 * Runnable that applies one of two actions to a pair of objects, chosen by kind. Its casts throw
 * ClassCastException if the objects are not the expected types.
 */
package app.tasks;

import app.recreate.RecreationCallbacks;

import android.app.Application;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 8 hands the recreation token to the callbacks; kind 9 unregisters them.
    @Override
    public void run() {
        switch (this.kind) {
            case 8:
                ((RecreationCallbacks) first).token = second;
                return;
            // Every kind other than 8 ends up here, not only 9; first must be the Application and
            // second the callbacks.
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
                return;
        }
    }
}
