// Stand-in for outside code.
package a3;

public final class K5_2 {
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
