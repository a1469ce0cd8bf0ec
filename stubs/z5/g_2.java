// Stand-in for outside code: only what this project calls.
package z5;

public class g_2 {
    public static void e(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter " + name + " is null");
    }
}
