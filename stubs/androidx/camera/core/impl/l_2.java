// Stand-in for outside code: only what this project calls.
package androidx.camera.core.impl;

public enum l_2 { UNKNOWN }
