/*
 * Pairs an in-memory string deque with the preferences, key and separator given at construction.
 * The deque starts empty whatever those preferences already hold.
 */
package app.store;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PersistedQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PersistedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
