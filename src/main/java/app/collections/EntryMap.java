/*
 * Insertion-ordered LinkedHashMap subtype that adds no behaviour of its own.
 */
package app.collections;

import java.util.LinkedHashMap;

public final class EntryMap<K, V> extends LinkedHashMap<K, V> {
}
