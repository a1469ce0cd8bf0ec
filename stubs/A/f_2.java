// Stand-in for outside code: only what this project calls.
package A;

public class f_2 {
    public final int type;
    public Object V;

    public f_2(int type) {
        this.type = type;
    }
}
