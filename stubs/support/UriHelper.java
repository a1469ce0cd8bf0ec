// Stand-in for outside code: only what this project calls.
package support;

import android.net.Uri;

public final class UriHelper {
    public static Uri normalize(Uri uri) {
        return uri.normalizeScheme();
    }
}
