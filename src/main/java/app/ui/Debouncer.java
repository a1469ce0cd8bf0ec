/*
 * Holds a single pending flag, false until set.
 */
package app.ui;

public final class Debouncer {
    public boolean pending;
}
