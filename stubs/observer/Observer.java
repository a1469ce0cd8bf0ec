// Stand-in for outside code: only what this project calls.
package observer;

public interface Observer {
}
