// Stand-in for outside code: only what this project calls.
package E0;

public interface X_2 {
}
