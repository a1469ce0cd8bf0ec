// Stand-in for outside code: only what this project calls.
package media;

public interface ListenerCallback {
}
