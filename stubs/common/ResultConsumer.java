// Stand-in for outside code: only what this project calls.
package common;

public interface ResultConsumer {
    void accept(Object result);
}
