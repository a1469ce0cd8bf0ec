// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public interface n_2 {
    e0_2 a();

    k_2 l();

    l_2 x();

    m_2 o();

    long c();
}
