/*
 * Throws IllegalStateException on any thread whose looper is not the main looper, including
 * threads that have no looper.
 */
package app.common;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
