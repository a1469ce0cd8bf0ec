// Stand-in for outside code: only what this project calls.
package print;

import java.util.ArrayList;
import java.util.List;

import printing.PrintJobHolder;

public class PrintHost {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final List<PrintHost> queue = new ArrayList<>();
    public boolean finished;
    public PrintJobHolder doneJob;
    public boolean jobSucceeded;
    public String jobError;

    public PrintHost(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void enqueue(PrintHost item) {
        queue.add(item);
    }

    public void finish() {
        finished = true;
    }

    public void notifyJobDone(PrintJobHolder job, boolean succeeded, String error) {
        doneJob = job;
        jobSucceeded = succeeded;
        jobError = error;
    }
}
