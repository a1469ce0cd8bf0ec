// Stand-in for outside code: only what this project calls.
package channels;

public interface BinaryMessenger {
}
