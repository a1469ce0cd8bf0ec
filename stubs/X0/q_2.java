// Stand-in for outside code.
package X0;

public class q_2 {
}
