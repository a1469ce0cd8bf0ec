/*
 * Owns one Surface; close releases it, after which the surface must not be drawn to.
 */
package app.surface;

import android.view.Surface;

public final class SurfaceEntry {
    public final Surface surface;

    public SurfaceEntry(Surface surface) {
        this.surface = surface;
    }

    public void close() {
        surface.release();
    }
}
