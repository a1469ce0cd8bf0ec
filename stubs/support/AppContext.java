// Stand-in for outside code: only what this project calls.
package support;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
