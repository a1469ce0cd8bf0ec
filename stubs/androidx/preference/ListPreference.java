// Stand-in for outside code: only what this project calls.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public ListPreference(Context context) { super(context); }
}
