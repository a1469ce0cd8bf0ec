// Stand-in for outside code: only what this project calls.
package util;

public final class Strings {
    public static String concat(String prefix, Object value) { return prefix + value; }
}
