// Stand-in for outside code: only what this project calls.
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserException;

public class RtspRange {
    public static final RtspRange EMPTY = new RtspRange(0);
    /**
     * Unlike RFC 2326 npt, hh:mm:ss times and ranges with no start fail here, and end times are
     * dropped.
     */
    private static final Pattern NPT = Pattern.compile("npt=([.\\d]+|now)-([.\\d]+)?");
    public final long startTime;

    public RtspRange(long startTime) {
        this.startTime = startTime;
    }

    public static RtspRange parse(String value) throws ParserException {
        Matcher matcher = NPT.matcher(value.trim());
        if (!matcher.matches()) {
            throw ParserException.malformed("Invalid Range: " + value, null);
        }
        String start = matcher.group(1);
        return new RtspRange(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
    }
}
