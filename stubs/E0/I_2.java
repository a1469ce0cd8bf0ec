// Stand-in for outside code: only what this project calls.
package E0;

import java.util.List;

public class I_2 extends x0.J_2 {
    public List<Object> I() { return List.copyOf(a); }
}
