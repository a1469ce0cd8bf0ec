// Stand-in for outside code: only what this project calls.
package r0;

public class f_2 {
    public final W_2 c;

    public f_2(W_2 operation) { this.c = operation; }
}
