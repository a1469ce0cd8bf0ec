// Stand-in for outside code: only what this project calls.
package D;

import java.util.Map;

public class m0 {
    public void g(M.m_2 target, Map.Entry entry) { target.a.put(entry.getKey(), entry.getValue()); }
}
