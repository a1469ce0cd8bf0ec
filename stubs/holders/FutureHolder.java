// Stand-in for outside code: only what this project calls.
package holders;

public class FutureHolder {
    public final Object future;

    public FutureHolder(Object future) {
        this.future = future;
    }
}
