// Stand-in for outside code: only what this project calls.
package output;

import android.util.Size;
import android.view.Surface;

import frame.FrameInfo;
import surface.SurfaceTextureListener;

public class SurfaceOutput {
    public final Size size;
    public Surface surface;
    public FrameInfo frameInfo;
    public SurfaceTextureListener listener;

    public SurfaceOutput(Size size) {
        this.size = size;
    }

    public void provideSurface(Surface surface, FrameInfo frameInfo, SurfaceTextureListener listener) {
        this.surface = surface;
        this.frameInfo = frameInfo;
        this.listener = listener;
    }
}
