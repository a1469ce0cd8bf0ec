// Stand-in for outside code: only what this project calls.
package collect;

public final class ImmutableValues {
    public static final EmptyValues EMPTY = new EmptyValues();
}
