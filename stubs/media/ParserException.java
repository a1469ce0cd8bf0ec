// Stand-in for outside code: only what this project calls.
package media;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
