// Stand-in for outside code: only what this project calls.
package provide;

public class ValueFuture {
    public final Object value;

    public ValueFuture(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
