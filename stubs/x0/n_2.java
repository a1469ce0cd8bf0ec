// Stand-in for outside code.
package x0;

public class n_2 {
    public long r;
}
