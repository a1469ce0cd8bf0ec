package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import provide.ValueFuture;

// Collects future values: while values is null they wait in pending.
public class ValueBuffer {
    public List<Object> values;
    public final List<ValueFuture> pending = new ArrayList<>();
}
