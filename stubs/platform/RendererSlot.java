// Stand-in for outside code: only what this project calls.
package platform;

import io.flutter.embedding.engine.renderer.m_2;

public class RendererSlot {
    public m_2 renderer;
}
