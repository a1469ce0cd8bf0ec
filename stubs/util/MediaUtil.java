// Stand-in for outside code: only what this project calls.
package util;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

public final class MediaUtil {
    public static long parseDateTime(String value) {
        TemporalAccessor time = DateTimeFormatter.ISO_DATE_TIME.parse(value);
        ZoneOffset offset = time.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(time) : ZoneOffset.UTC;
        return LocalDateTime.from(time).toInstant(offset).toEpochMilli();
    }
}
