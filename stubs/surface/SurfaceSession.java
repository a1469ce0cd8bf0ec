// Stand-in for outside code: only what this project calls.
package surface;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;

import frame.FrameInfo;

public class SurfaceSession implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameInfo frameInfo = new FrameInfo();
    public final SurfaceTextureHolder textureHolder;
    public final HashMap<SurfaceEntry, Surface> surfaces = new HashMap<>();
    public final Handler listener;
    public int textureCount;
    public int framesAvailable;

    public SurfaceSession(SurfaceTextureHolder textureHolder, Handler listener) {
        this.textureHolder = textureHolder;
        this.listener = listener;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        framesAvailable++;
    }
}
