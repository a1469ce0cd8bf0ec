// Stand-in for outside code: only what this project calls.
package Z3;

import android.content.Intent;

public interface g_2 {
    void b(Intent intent);
}
