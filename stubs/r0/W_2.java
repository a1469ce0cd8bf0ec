// Stand-in for outside code: only what this project calls.
package r0;

import java.util.HashSet;
import java.util.Set;

public class W_2 {
    public Object T;
    public final Set<f_2> pending = new HashSet<>();

    public void c(f_2 transition) { pending.remove(transition); }
}
