// Stand-in for outside code: only what this project calls.
package rtp;

import datasource.DataRequest;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class RtpRequests {
    public static DataRequest forPort(int port) {
        return new DataRequest(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }
}
