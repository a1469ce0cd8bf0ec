// Stand-in for outside code: only what this project calls.
package concurrent;

public class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
