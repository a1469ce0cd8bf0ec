// Stand-in for outside code: only what this project calls.
package tracker;

import android.net.Uri;

public class UriLoader {
    public boolean cancelled;
    public Uri loaded;

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
    }

    public void load(Uri uri) {
        if (!cancelled) {
            loaded = uri;
        }
    }
}
