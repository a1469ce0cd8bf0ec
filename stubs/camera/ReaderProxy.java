// Stand-in for outside code: only what this project calls.
package camera;

import android.view.Surface;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ReaderProxy implements J_2 {
    public final int width;
    public final int height;
    public final int format;
    public final int maxImages;
    public final Surface surface;
    public final ArrayDeque<FrameImage> images = new ArrayDeque<>();
    public I_2 listener;
    public Executor executor;
    public boolean closed;

    public ReaderProxy(int width, int height, int format, int maxImages, Surface surface) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        this.surface = surface;
    }

    public void B(I_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void j() {
        listener = null;
        executor = null;
    }

    public void close() {
        closed = true;
        images.clear();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Surface getSurface() {
        return surface;
    }

    public int f() {
        return format;
    }

    public int t() {
        return maxImages;
    }

    public FrameImage y() {
        return images.pollFirst();
    }

    public FrameImage acquireLatestImage() {
        FrameImage latest = images.pollLast();
        images.clear();
        return latest;
    }
}
