// Stand-in for outside code: only what this project calls.
package observe;

import session.ConsumerRegistry;

public class ListenerHost {
    public final ConsumerRegistry registry = new ConsumerRegistry();
}
