// Stand-in for outside code: only what this project calls.
package result;

public interface ResultSink {
    void accept(Object result);
}
