// Stand-in for outside code: only what this project calls.
package modules;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
