// Stand-in for outside code: only what this project calls.
package E0;

public interface o0_2 {
    void handleMessage(int messageType, Object message);
}
