// Stand-in for outside code: only what this project calls.
package rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collections.SessionDescription;
import media.ParserException;

public final class RtpInfoParser {
    public static SessionDescription parse(Uri base, String value) throws ParserException {
        List<Map<String, String>> entries = new ArrayList<>();
        for (String entry : value.split(",")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String pair : entry.split(";")) {
                String[] parts = pair.split("=", 2);
                if (parts.length != 2) {
                    throw ParserException.malformed("Invalid RTP-Info entry: " + entry, null);
                }
                fields.put(parts[0].trim(), parts[1].trim());
            }
            String url = fields.get("url");
            if (url == null || !fields.containsKey("seq") && !fields.containsKey("rtptime")) {
                throw ParserException.malformed("Invalid RTP-Info entry: " + entry, null);
            }
            if (Uri.parse(url).getScheme() == null) {
                fields.put("url", base.buildUpon().appendEncodedPath(url).toString());
            }
            entries.add(fields);
        }
        return new SessionDescription(entries);
    }
}
