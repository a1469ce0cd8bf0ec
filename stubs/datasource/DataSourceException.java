// Stand-in for outside code: only what this project calls.
package datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(String message, int reason) {
        super(message);
        this.reason = reason;
    }
}
