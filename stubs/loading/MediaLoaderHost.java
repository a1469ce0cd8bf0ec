// Stand-in for outside code: only what this project calls.
package loading;

import android.net.Uri;

import java.util.HashMap;

import tracker.UriLoader;

public class MediaLoaderHost {
    public MediaLoaderHost owner;
    public final HashMap<Uri, UriLoader> loaders = new HashMap<>();
}
