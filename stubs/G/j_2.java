// Stand-in for outside code: only what this project calls.
package G;

import java.util.concurrent.Executor;

public class j_2 implements Executor {
    public void execute(Runnable command) { command.run(); }
}
