// Stand-in for outside code: only what this project calls.
package surface;

import java.util.HashMap;

public class SurfaceTextureHolder {
    public static final Object PLACEHOLDER = new Object();
    public final HashMap<Object, Object> surfaceMap = new HashMap<>();
    public final int textureId;
    public boolean attached;
    public boolean initialized;

    public SurfaceTextureHolder(int textureId) {
        this.textureId = textureId;
    }

    public void attach(boolean attached) {
        this.attached = attached;
    }

    public void initialize() {
        if (!attached) {
            throw new IllegalStateException("Not attached");
        }
        initialized = true;
    }
}
