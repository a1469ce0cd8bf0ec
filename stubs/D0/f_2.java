// Stand-in for outside code: only what this project calls.
package D0;

public class f_2 {
    public int flags;
    public long Z;

    public boolean c(int flag) {
        return (flags & flag) == flag;
    }
}
