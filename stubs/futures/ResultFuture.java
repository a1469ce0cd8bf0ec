// Stand-in for outside code: only what this project calls.
package futures;

import completion.CompletionSource;

public class ResultFuture extends CompletionSource {
}
