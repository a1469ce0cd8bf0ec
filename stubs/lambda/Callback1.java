// Stand-in for outside code: only what this project calls.
package lambda;

public interface Callback1 {
    Object invoke(Object value);
}
