// Stand-in for outside code: only what this project calls.
package support;

public final class StateChecks {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
