// Stand-in for outside code: only what this project calls.
package listeners;

import androidx.preference.Preference;

public interface Listener {
    CharSequence getSummary(Preference preference);
}
