// Stand-in for outside code: only what this project calls.
package events;

public class EventTask {
    public final int kind;

    public EventTask(int kind) {
        this.kind = kind;
    }
}
