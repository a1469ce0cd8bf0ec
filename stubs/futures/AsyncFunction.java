// Stand-in for outside code: only what this project calls.
package futures;

import concurrent.PendingResult;

public interface AsyncFunction {
    PendingResult apply(Object input);
}
