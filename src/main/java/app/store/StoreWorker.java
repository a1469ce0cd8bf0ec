/*
 * Buffers string writes in a plain map and commits them in one asynchronous preferences edit.
 */
package app.store;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

// Collects string writes and stores them together on flush.
public final class StoreWorker {
    private final SharedPreferences preferences;
    public final Map<String, String> pending = new HashMap<>();

    public StoreWorker(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public synchronized void flush() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : pending.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // Cleared inside the lock before apply, so values added afterwards wait for the next
        // flush; apply writes to disk asynchronously.
        pending.clear();
        editor.apply();
    }
}
