// Stand-in for outside code: only what this project calls.
package threads;

import futures.ResultFuture;

public class TaskFuture extends ResultFuture {
}
