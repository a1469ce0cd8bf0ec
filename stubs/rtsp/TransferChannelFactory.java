// Stand-in for outside code: only what this project calls.
package rtsp;

public class TransferChannelFactory implements DataChannelFactory {
    public DataChannel createPipe(int trackId) { return new UdpDataChannel(); }
}
