/*
 * Fetches the AudioManager through the application context, not through whatever context the
 * caller passed.
 */
package app.media;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {
  public static AudioManager get(Context context) {
    return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
  }
}
