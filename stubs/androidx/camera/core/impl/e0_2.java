// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public class e0_2 {
    public static final e0_2 b = new e0_2();
}
