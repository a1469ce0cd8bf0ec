// Stand-in for outside code: only what this project calls.
package common;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserException;

public final class Util {
    private static final Pattern DATE_TIME = Pattern.compile("(\\d{4})-(\\d\\d)-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([.,]\\d+)?([Zz]|([+-])(\\d\\d):?(\\d\\d))?");

    public static long parseDateTime(String value) throws ParserException {
        Matcher m = DATE_TIME.matcher(value);
        if (!m.matches()) {
            throw ParserException.create("Invalid date/time format: " + value, null);
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        long timeMs = calendar.getTimeInMillis();
        if (m.group(7) != null) {
            timeMs += Math.round(Double.parseDouble("0." + m.group(7).substring(1)) * 1000);
        }
        if (m.group(9) != null) {
            long offsetMs = (Integer.parseInt(m.group(10)) * 60L + Integer.parseInt(m.group(11))) * 60000L;
            timeMs -= m.group(9).equals("-") ? -offsetMs : offsetMs;
        }
        return timeMs;
    }
}
