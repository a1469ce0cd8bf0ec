// Stand-in for outside code: only what this project calls.
package dash;

import java.io.IOException;

public final class ManifestStaleException extends IOException {
}
