// Stand-in for outside code: only what this project calls.
package modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String fileId);

    int getRemoteVersion(Context context, String fileId, boolean forceStaging);
}
