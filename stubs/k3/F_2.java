// Stand-in for outside code: only what this project calls.
package k3;

import java.util.AbstractList;
import java.util.Collection;

public final class F_2 extends AbstractList<Object> {
    private final Object[] items;

    private F_2(Object[] items) { this.items = items; }

    public static F_2 u(Collection<?> source) { return new F_2(source.toArray()); }

    public Object get(int index) { return items[index]; }

    public int size() { return items.length; }
}
