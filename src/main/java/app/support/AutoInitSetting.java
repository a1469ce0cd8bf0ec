/*
 * Reads the auto_init boolean from the given preferences on every call, so a stored change takes
 * effect at once; owner is only kept.
 */
package app.support;

import android.content.SharedPreferences;

public final class AutoInitSetting {
    public final Object owner;
    private final SharedPreferences preferences;

    public AutoInitSetting(Object owner, SharedPreferences preferences) {
        this.owner = owner;
        this.preferences = preferences;
    }

    // On unless turned off.
    public boolean isEnabled() {
        return preferences.getBoolean("auto_init", true);
    }
}
