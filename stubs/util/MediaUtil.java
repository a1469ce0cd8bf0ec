// Stand-in for outside code: only what this project calls.
package util;

import common.Util;
import media.ParserException;

public final class MediaUtil {
    public static long parseDateTime(String value) throws ParserException {
        return Util.parseDateTime(value);
    }
}
