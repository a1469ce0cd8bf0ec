/*
 * Tracks a Surface that detach drops without releasing it; this class never sets released.
 */
package app.surface;

import android.view.Surface;

public final class SurfaceOutput {
    public Surface surface;
    public boolean released;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public void detach() {
        surface = null;
    }
}
