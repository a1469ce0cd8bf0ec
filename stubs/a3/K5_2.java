// Stand-in for outside code: only what this project calls.
package a3;

public final class K5_2 {
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
