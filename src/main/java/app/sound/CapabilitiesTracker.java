/*
 * Holds the routed device, attributes and latest Capabilities; capabilities stays null until
 * onCapabilitiesChanged first runs.
 */
package app.sound;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

public final class CapabilitiesTracker {
    public AudioDeviceInfo routedDevice;
    public AudioAttributes attributes;
    public Capabilities capabilities;

    public void onCapabilitiesChanged(Capabilities capabilities) {
        this.capabilities = capabilities;
    }
}
