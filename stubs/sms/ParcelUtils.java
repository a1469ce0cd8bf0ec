// Stand-in for outside code: only what this project calls.
package sms;

public final class ParcelUtils {
    public static final int MARKER = 0;
}
