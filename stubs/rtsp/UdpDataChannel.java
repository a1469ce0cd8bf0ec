// Stand-in for outside code: only what this project calls.
package rtsp;

import datasource.ChannelOpenException;
import datasource.DataRequest;
import java.io.IOException;
import java.net.DatagramSocket;

public class UdpDataChannel implements DataChannel {
    public final Source dataSource = new Source();
    public UdpDataChannel rtcpChannel;

    public int getLocalPort() { return dataSource.socket.getLocalPort(); }

    public void close() {
        if (dataSource.socket != null) dataSource.socket.close();
    }

    public static class Source {
        public DatagramSocket socket;

        public void open(DataRequest request) throws ChannelOpenException {
            try {
                socket = new DatagramSocket(request.address);
            } catch (IOException e) {
                throw new ChannelOpenException(e);
            }
        }
    }
}
