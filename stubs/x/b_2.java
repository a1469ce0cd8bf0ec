// Stand-in for outside code: only what this project calls.
package x;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class b_2 {
    public static void a(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
