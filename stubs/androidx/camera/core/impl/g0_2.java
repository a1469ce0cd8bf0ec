// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public interface g0_2 {
    L_2 q();

    h0_2 x();
}
