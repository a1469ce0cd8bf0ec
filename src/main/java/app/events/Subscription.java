/*
 * Empty class with no fields or methods.
 */
package app.events;

public final class Subscription {
}
