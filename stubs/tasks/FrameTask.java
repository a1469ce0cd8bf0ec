// Stand-in for outside code: only what this project calls.
package tasks;

import surface.SurfaceEntry;
import surface.SurfaceSession;

public class FrameTask {
    public final int kind;
    public final SurfaceSession session;
    public final SurfaceEntry entry;

    public FrameTask(int kind, SurfaceSession session, SurfaceEntry entry) {
        this.kind = kind;
        this.session = session;
        this.entry = entry;
    }
}
