// Stand-in for outside code: only what this project calls.
package x0;

public class n_2 {
    public long r;
}
