// Stand-in for outside code.
package E0;

public interface X_2 {
}
