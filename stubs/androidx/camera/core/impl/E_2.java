// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public final class E_2 implements h0_2 {
    public final O_2 config;

    public E_2(O_2 config) {
        this.config = config;
    }
}
