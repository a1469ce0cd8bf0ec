// Stand-in for outside code: only what this project calls.
package streaming;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamManifest {
    public final String baseUri;
    public final Map<String, String> attributes = new HashMap<>();
    public final List<String> streamTypes = new ArrayList<>();

    public StreamManifest(String baseUri) {
        this.baseUri = baseUri;
    }
}
