// Stand-in for outside code: only what this project calls.
package render;

public class RenderLock {
    public final Object monitor = new Object();
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
