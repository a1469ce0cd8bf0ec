// Stand-in for outside code: only what this project calls.
package observer;

import observe.ListenerHost;

public class ObserverTask {
    public final Observer observer;
    public final ListenerHost host;

    public ObserverTask(Observer observer, ListenerHost host) {
        this.observer = observer;
        this.host = host;
    }
}
