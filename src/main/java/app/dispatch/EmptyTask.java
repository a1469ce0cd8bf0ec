/*
 * Empty marker class with no fields or behaviour.
 */
package app.dispatch;

public final class EmptyTask {
}
