/*
 * toMicros multiplies milliseconds by 1000 but returns -9223372036854775807 unscaled.
 */
package app.dispatch;

public final class LogTags {

  public static long toMicros(long timeMs) {
    return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
  }
}
