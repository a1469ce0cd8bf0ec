// Stand-in for outside code: only what this project calls.
package rtsp;

import java.io.Closeable;

public interface DataChannel extends Closeable {}
