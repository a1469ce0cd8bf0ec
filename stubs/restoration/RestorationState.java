// Stand-in for outside code: only what this project calls.
package restoration;

import java.util.HashMap;

import reply.ResultReply;

public class RestorationState {
    public boolean frameworkRequestedData;
    public boolean engineProvidedData;
    public boolean waitForData;
    public ResultReply pendingResult;
    public byte[] data;

    public static HashMap packageData(byte[] data) {
        HashMap packaged = new HashMap();
        packaged.put("enabled", true);
        packaged.put("data", data);
        return packaged;
    }
}
