// Stand-in for outside code: only what this project calls.
package X0;

public class q_2 {
}
