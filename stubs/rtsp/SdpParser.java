// Stand-in for outside code: only what this project calls.
package rtsp;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import collections.SessionDescription;
import media.ParserException;

public final class SdpParser {
    public static SessionDescription parse(String text) throws ParserException {
        List<Map.Entry<String, String>> lines = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw ParserException.malformed("Malformed SDP line: " + line, null);
            }
            lines.add(new AbstractMap.SimpleEntry<>(line.substring(0, 1), line.substring(2)));
        }
        return new SessionDescription(lines);
    }
}
