// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public enum k_2 { UNKNOWN }
