// Stand-in for outside code: only what this project calls.
package channel;

import java.util.ArrayList;
import java.util.List;

import media.ListenerCallback;

public class ChannelHost {
    public final List<ListenerCallback> listeners = new ArrayList<>();
}
