// Stand-in for outside code: only what this project calls.
package rtsp;

import java.util.List;

import app.plugins.core.MultiHandler;
import collections.Headers;
import collections.ImmutableList;
import io.flutter.plugin.editing.a_2;

public class RtspMessage {
    public final Headers headers = new Headers();

    @SuppressWarnings("unchecked")
    public RtspMessage(MultiHandler builder) {
        ((a_2) builder.delegate).T.forEach((name, values) -> headers.map.entries.put(name, ImmutableList.copyOf((List<String>) (List<?>) values)));
    }

    public static String normalize(String name) {
        return HeaderNames.toCanonical(name);
    }

    public String getHeader(String name) {
        ImmutableList<String> values = headers.values(name);
        return values.isEmpty() ? null : values.get(0);
    }
}
