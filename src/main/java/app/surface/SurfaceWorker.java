/*
 * Starts a named HandlerThread on construction; stop quits it once the messages already due have
 * been handled.
 */
package app.surface;

import android.os.HandlerThread;

public final class SurfaceWorker {
    public final HandlerThread thread = new HandlerThread("SurfaceWorker");

    public SurfaceWorker() {
        thread.start();
    }

    public void stop() {
        thread.quitSafely();
    }
}
