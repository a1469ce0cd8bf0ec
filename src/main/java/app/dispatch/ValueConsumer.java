/*
 * Single-method callback accepting one value of any type.
 */
package app.dispatch;

public interface ValueConsumer {
  void accept(Object value);
}
