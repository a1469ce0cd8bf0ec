// Stand-in for outside code: only what this project calls.
package config;

import androidx.camera.core.impl.c_2;

public final class TargetOptions {
    public static final c_2 TARGET_CLASS = new c_2("target.class");
    public static final c_2 TARGET_NAME = new c_2("target.name");
}
