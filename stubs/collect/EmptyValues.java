// Stand-in for outside code: only what this project calls.
package collect;

public final class EmptyValues {
}
