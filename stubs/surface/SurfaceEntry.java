// Stand-in for outside code: only what this project calls.
package surface;

import android.view.Surface;

import frame.FrameInfo;
import tasks.FrameTask;

public class SurfaceEntry {
    public final Object lock = new Object();
    public final Surface surface;
    public FrameInfo frameInfo;
    public FrameTask frameTask;
    public boolean pendingFlush;

    public SurfaceEntry(Surface surface) {
        this.surface = surface;
    }

    public void flushPending() {
        synchronized (lock) {
            pendingFlush = false;
        }
    }
}
