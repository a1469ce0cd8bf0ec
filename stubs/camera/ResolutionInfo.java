// Stand-in for outside code: only what this project calls.
package camera;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class ResolutionInfo {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo that = (ResolutionInfo) other;
        return resolution.equals(that.resolution) && cropRect.equals(that.cropRect) && rotationDegrees == that.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + ", cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
