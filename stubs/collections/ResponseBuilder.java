// Stand-in for outside code: only what this project calls.
package collections;

import java.util.ArrayList;
import java.util.List;

public class ResponseBuilder {
    private final List<String> lines;

    public ResponseBuilder(int expectedSize) {
        lines = new ArrayList<>(expectedSize);
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public SessionDescription build() {
        return new SessionDescription(lines);
    }
}
