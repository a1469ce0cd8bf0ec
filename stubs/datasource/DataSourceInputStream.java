// Stand-in for outside code: only what this project calls.
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
