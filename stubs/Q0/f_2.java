// Stand-in for outside code: only what this project calls.
package Q0;

public class f_2 {
    public final r_2 V;

    public f_2(r_2 session) { this.V = session; }
}
