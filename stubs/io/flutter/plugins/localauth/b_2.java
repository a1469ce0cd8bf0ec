// Stand-in for outside code: only what this project calls.
package io.flutter.plugins.localauth;

public class b_2 {
    public Object Y;
}
