// Stand-in for outside code.
package E0;

public interface o0_2 {
    void handleMessage(int messageType, Object message);
}
