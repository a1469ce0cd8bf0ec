// Stand-in for outside code: only what this project calls.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context T;

    public Preference(Context context) { T = context; }
}
