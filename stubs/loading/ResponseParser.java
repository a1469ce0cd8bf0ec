// Stand-in for outside code: only what this project calls.
package loading;

import android.net.Uri;

import datasource.DataSourceInputStream;

import java.io.IOException;

public interface ResponseParser {
    Object parse(Uri uri, DataSourceInputStream inputStream) throws IOException;
}
