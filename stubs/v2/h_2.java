// Stand-in for outside code: only what this project calls.
package v2;

public class h_2 {
    public synchronized void h(Runnable criticalSection) { criticalSection.run(); }
}
