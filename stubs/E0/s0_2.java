// Stand-in for outside code.
package E0;

public interface s0_2 {
}
