// Stand-in for outside code: only what this project calls.
package render;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import action.ActionHolder;

public class RenderSession {
    public final List<ActionHolder> requestQueue = new ArrayList<>();
    public final AtomicReference<List<ActionHolder>> pendingRequest = new AtomicReference<>();

    public List<ActionHolder> buildRequest(ActionHolder action, List<ActionHolder> queue, int from) {
        List<ActionHolder> request = new ArrayList<>(queue.subList(from, queue.size()));
        request.add(action);
        return request;
    }
}
