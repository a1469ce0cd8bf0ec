// Stand-in for outside code: only what this project calls.
package loading;

import java.io.IOException;

public final class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
