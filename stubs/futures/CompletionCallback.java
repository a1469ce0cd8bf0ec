// Stand-in for outside code: only what this project calls.
package futures;

public interface CompletionCallback {
    void fail(Throwable error);
}
