// Stand-in for outside code: only what this project calls.
package datasource;

import java.net.InetSocketAddress;

public class DataRequest {
    public final InetSocketAddress address;

    public DataRequest(InetSocketAddress address) { this.address = address; }
}
