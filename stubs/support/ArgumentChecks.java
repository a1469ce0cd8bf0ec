// Stand-in for outside code: only what this project calls.
package support;

public final class ArgumentChecks {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
