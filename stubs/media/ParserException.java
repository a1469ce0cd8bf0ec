// Stand-in for outside code: only what this project calls.
package media;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause, false);
    }

    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }
}
