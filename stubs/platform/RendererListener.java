// Stand-in for outside code: only what this project calls.
package platform;

import io.flutter.embedding.engine.renderer.m_2;

public interface RendererListener {
    void setRenderer(m_2 renderer);

    void clearListener();
}
