// Stand-in for outside code: only what this project calls.
package output;

import surface.SurfaceEntry;

public class SurfaceCallback {
    public final SurfaceEntry entry;

    public SurfaceCallback(SurfaceEntry entry) {
        this.entry = entry;
    }
}
