// Stand-in for outside code: only what this project calls.
package printing;

import android.print.PrintJob;

import print.PrintHost;

public class PrintJobHolder {
    public PrintHost host;
    public PrintJob job;
}
