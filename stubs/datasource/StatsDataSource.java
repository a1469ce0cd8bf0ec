// Stand-in for outside code: only what this project calls.
package datasource;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public class StatsDataSource {
    public Uri lastUri;
    public Map lastHeaders = Collections.emptyMap();
    public long bytesRead;

    public StatsDataSource(Uri lastUri, long bytesRead) {
        this.lastUri = lastUri;
        this.bytesRead = bytesRead;
    }
}
