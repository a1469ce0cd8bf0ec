// Stand-in for outside code: only what this project calls.
package datasource;

import java.io.IOException;

public final class CleartextException extends IOException {
    public CleartextException(String message) {
        super(message);
    }
}
