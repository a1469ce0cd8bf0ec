// Stand-in for outside code: only what this project calls.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceTextureListener {
    public final SurfaceSession session;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureListener(SurfaceSession session, SurfaceTexture surfaceTexture, Surface surface) {
        this.session = session;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
}
