/*
 * resolve completes the future with whatever value holds at that moment; later calls leave the
 * future unchanged.
 */
package app.futures;

import java.util.concurrent.CompletableFuture;

public final class FutureHolder {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
    public Object value;

    public void resolve() {
        future.complete(value);
    }
}
