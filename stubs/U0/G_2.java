// Stand-in for outside code: only what this project calls.
package U0;

public class G_2 implements Runnable {
    private final t2.a_2 scheduler;
    private final o2.i_2 context;
    private final o2.h_2 event;

    public G_2(t2.a_2 scheduler, o2.i_2 context, o2.h_2 event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    public void run() { scheduler.d.computeIfAbsent(context, k -> new java.util.ArrayList<>()).add(event); }
}
