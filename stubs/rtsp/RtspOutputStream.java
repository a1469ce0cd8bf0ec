// Stand-in for outside code: only what this project calls.
package rtsp;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import text.HeaderCodec;

public class RtspOutputStream {
    public final OutputStream stream;

    public RtspOutputStream(OutputStream stream) {
        this.stream = stream;
    }

    public void respond(List<?> lines) {
        try {
            stream.write(new HeaderCodec(RtspMessageUtil.HEADER_SEPARATOR, 1).join(lines).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
