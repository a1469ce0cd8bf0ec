// Stand-in for outside code: only what this project calls.
package camera;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SurfaceListFuture {
    public final CompletableFuture<List<Surface>> result = new CompletableFuture<>();

    public boolean cancel(boolean mayInterrupt) {
        return result.cancel(mayInterrupt);
    }
}
