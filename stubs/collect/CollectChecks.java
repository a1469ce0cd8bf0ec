// Stand-in for outside code: only what this project calls.
package collect;

public final class CollectChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        // Guava's check gives separate null-key and null-value messages.
        if (key == null || value == null) {
            throw new NullPointerException("null entry: " + key + "=" + value);
        }
    }

    public static void checkNonnegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
