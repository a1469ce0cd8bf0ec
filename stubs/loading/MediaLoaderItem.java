// Stand-in for outside code: only what this project calls.
package loading;

import android.net.Uri;

public class MediaLoaderItem {
    public final Uri uri;

    public MediaLoaderItem(Uri uri) {
        this.uri = uri;
    }
}
