// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public enum m_2 { UNKNOWN }
