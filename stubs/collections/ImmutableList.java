// Stand-in for outside code: only what this project calls.
package collections;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class ImmutableList<E> extends AbstractList<E> {
    private final Object[] items;

    public ImmutableList(Collection<? extends E> items) {
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
        return items instanceof ImmutableList ? (ImmutableList<E>) items : new ImmutableList<>(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator<E> unmodifiableIterator() {
        return iterator();
    }
}
