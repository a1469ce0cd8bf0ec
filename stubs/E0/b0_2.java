// Stand-in for outside code: only what this project calls.
package E0;

public class b0_2 {
    public final F0.e_2 c;

    public b0_2(F0.e_2 queue) { this.c = queue; }
}
