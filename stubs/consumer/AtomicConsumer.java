// Stand-in for outside code: only what this project calls.
package consumer;

import output.SurfaceCallback;

public interface AtomicConsumer {
    void accept(SurfaceCallback callback);
}
