// Stand-in for outside code: only what this project calls.
package x0;

public class o_2 {
    public final long s;

    public o_2(n_2 builder) {
        s = builder.r;
    }

    public n_2 a() {
        n_2 builder = new n_2();
        builder.r = s;
        return builder;
    }
}
