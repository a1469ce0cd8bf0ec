// Stand-in for outside code: only what this project calls.
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
