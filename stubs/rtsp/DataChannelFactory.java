// Stand-in for outside code: only what this project calls.
package rtsp;

import datasource.ChannelOpenException;

public interface DataChannelFactory {
    DataChannel createPipe(int trackId) throws ChannelOpenException;

    default DataChannelFactory createCallback() { return null; }
}
