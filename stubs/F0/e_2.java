// Stand-in for outside code: only what this project calls.
package F0;

public class e_2 {
    public final w3.p_2 d;
    public final x0.J_2 g;

    public e_2(w3.p_2 state, x0.J_2 timeline) {
        this.d = state;
        this.g = timeline;
    }
}
