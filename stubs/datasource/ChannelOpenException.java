// Stand-in for outside code: only what this project calls.
package datasource;

import java.io.IOException;

public class ChannelOpenException extends IOException {
    public ChannelOpenException(Throwable cause) { super(cause); }
}
