// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

import android.view.Surface;

import camera.FrameImage;

import java.util.concurrent.Executor;

public interface J_2 {
    void B(I_2 listener, Executor executor);

    void j();

    void close();

    int getHeight();

    int getWidth();

    Surface getSurface();

    int f();

    int t();

    FrameImage y();

    FrameImage acquireLatestImage();
}
