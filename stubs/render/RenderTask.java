// Stand-in for outside code: only what this project calls.
package render;

public class RenderTask {
    public final Object target;
    public final Object renderLock;

    public RenderTask(Object target, Object renderLock) {
        this.target = target;
        this.renderLock = renderLock;
    }
}
