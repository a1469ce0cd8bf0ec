// Stand-in for outside code: only what this project calls.
package x;

import android.hardware.camera2.CameraCaptureSession;

public class j_2 {
    public final CameraCaptureSession.StateCallback a;

    public j_2(CameraCaptureSession.StateCallback callback) { this.a = callback; }
}
