// Stand-in for outside code: only what this project calls.
package tasks;

public interface ClientCall {
    void accept(Object client, Object args);
}
