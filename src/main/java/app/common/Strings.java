/*
 * Upper-cases under Locale.US so the result does not depend on the device locale.
 */
package app.common;

import java.util.Locale;

public final class Strings {
    public static String toUpperInvariant(String text) {
        return text.toUpperCase(Locale.US);
    }
}
