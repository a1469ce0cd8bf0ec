// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public interface I_2 {
    void a(J_2 reader);
}
