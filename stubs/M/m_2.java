// Stand-in for outside code: only what this project calls.
package M;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final Map<Object, Object> a = new HashMap<>();

    public void l(D.z_2 provider) { a.put(provider, provider.a()); }
}
