// Stand-in for outside code: only what this project calls.
package io.flutter.embedding.engine.renderer;

public interface m_2 {
}
