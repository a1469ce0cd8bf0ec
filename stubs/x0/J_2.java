// Stand-in for outside code: only what this project calls.
package x0;

import java.util.ArrayList;
import java.util.List;

public class J_2 {
    public final List<Object> a = new ArrayList<>();
    public int b;
}
