// Stand-in for outside code: only what this project calls.
package S;

public class i_2 implements futures.CompletionCallback {
    public Object result;
    public Throwable error;
    public boolean complete;

    public void a(Object value) {
        result = value;
        complete = true;
    }

    public void b(Throwable e) {
        error = e;
        complete = true;
    }

    public void fail(Throwable e) { b(e); }
}
