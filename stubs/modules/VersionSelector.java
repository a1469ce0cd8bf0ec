// Stand-in for outside code: only what this project calls.
package modules;

import android.content.Context;
import dynamite.SelectionResult;

public interface VersionSelector {
    SelectionResult checkAccess(Context context, String fileId, VersionSource versions);
}
