// Stand-in for outside code: only what this project calls.
package handlers;

import android.net.Uri;
import datasource.SourceInputStream;
import java.io.IOException;

public interface EventHandler {
    Object parse(Uri uri, SourceInputStream stream) throws IOException;
}
