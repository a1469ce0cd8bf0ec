// Stand-in for outside code: only what this project calls.
package k3;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    public final List<Object> a = new ArrayList<>();

    public X_2 f() {
        X_2 list = new X_2();
        list.addAll(a);
        return list;
    }
}
