/*
 * Caches the latest value from a Supplier. value stays null until refresh first runs, and each
 * refresh replaces it.
 */
package app.core;

import java.util.function.Supplier;

public final class Refresher<T> {
    private final Supplier<T> source;
    public T value;

    public Refresher(Supplier<T> source) {
        this.source = source;
    }

    public void refresh() {
        value = source.get();
    }
}
