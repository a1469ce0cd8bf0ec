/*
 * Immutable summary of the audio output's supported encodings and maximum channel count, built
 * only by fromIntent from the first usable source.
 */
package app.sound;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class Capabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    private Capabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    // A routed device wins; else a plugged HDMI sink's intent; else stereo 16-bit PCM.
    public static Capabilities fromIntent(Context context, Intent intent, AudioDeviceInfo routedDevice, AudioAttributes attributes) {
        if (routedDevice != null) {
            // Starts at 2, so a device that reports only mono or no counts still yields 2; for
            // counts {1, 6} the result is 6.
            int channels = 2;
            for (int count : routedDevice.getChannelCounts()) {
                channels = Math.max(channels, count);
            }
            return new Capabilities(routedDevice.getEncodings(), channels);
        }
        // Only plug state 1 counts; a missing extra reads as 0 and falls through to the default.
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
            if (encodings != null) {
                // When the maximum-channel extra is absent, 8 is used.
                return new Capabilities(encodings, intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
            }
        }
        return new Capabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
    }
}
