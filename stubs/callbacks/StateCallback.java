// Stand-in for outside code: only what this project calls.
package callbacks;

public interface StateCallback {
    Object H();
}
