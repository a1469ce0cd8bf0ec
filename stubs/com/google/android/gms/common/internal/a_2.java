// Stand-in for outside code: only what this project calls.
package com.google.android.gms.common.internal;

public class a_2 {
    protected Object service;

    public Object q() { return service; }
}
