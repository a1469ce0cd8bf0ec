// Stand-in for outside code: only what this project calls.
package G;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class j_2 implements Executor {
    public final ArrayDeque<Runnable> a = new ArrayDeque<>();

    public void execute(Runnable command) { a.add(command); }
}
