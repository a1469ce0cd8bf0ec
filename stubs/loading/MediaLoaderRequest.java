// Stand-in for outside code: only what this project calls.
package loading;

import holders.FutureHolder;

public class MediaLoaderRequest {
    public final FutureHolder holder;

    public MediaLoaderRequest(FutureHolder holder) {
        this.holder = holder;
    }
}
