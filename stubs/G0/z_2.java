// Stand-in for outside code: only what this project calls.
package G0;

import java.util.concurrent.ExecutorService;

public class z_2 {
    public static final Object r = new Object();
    public static int t;
    public static ExecutorService s;
}
