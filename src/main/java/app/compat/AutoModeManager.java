/*
 * Derives a night-mode value from the system power-save setting. nightMode stays 0 until onChange
 * is first called, and each call reads the setting again.
 */
package app.compat;

import android.content.Context;
import android.os.PowerManager;

public final class AutoModeManager {
    private final PowerManager powerManager;
    public int nightMode;

    public AutoModeManager(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    // Battery saver on gives night (2), off gives day (1).
    public void onChange() {
        nightMode = powerManager.isPowerSaveMode() ? 2 : 1;
    }
}
