// Stand-in for outside code: only what this project calls.
package render;

public interface RenderTarget {
    void onIdle();
}
