// Stand-in for outside code: only what this project calls.
package text;

import java.util.List;

public class HeaderCodec {
    private final String separator;

    public HeaderCodec(String separator, int unused) {
        this.separator = separator;
    }

    public String join(List<?> parts) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            text.append(i == 0 ? "" : separator).append(parts.get(i));
        }
        return text.toString();
    }
}
