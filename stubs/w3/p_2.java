// Stand-in for outside code: only what this project calls.
package w3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p_2 {
    public final x0.M_2 a = new x0.M_2();
    public k3.F_2 b = k3.F_2.u(List.of());
    public final Map<U0.B_2, List<Object>> c = new HashMap<>();
    public U0.B_2 d, e, f;

    public static U0.B_2 n(x0.J_2 timeline, k3.F_2 queue, U0.B_2 playing, x0.M_2 period) {
        if (timeline.b >= timeline.a.size()) {
            return null;
        }
        period.a = timeline.a.get(timeline.b);
        return queue.contains(period.a) || period.a == playing ? (U0.B_2) period.a : null;
    }

    public void u(List<Object> timeline) {
        c.clear();
        List<Object> ids = new ArrayList<>(b);
        ids.addAll(Arrays.asList(d, e, f));
        for (Object id : ids) {
            if (id != null && timeline.contains(id)) c.put((U0.B_2) id, timeline);
        }
    }
}
