// Stand-in for outside code: only what this project calls.
package reflect;

public final class ClassRef {
    public final Class klass;

    public ClassRef(Class klass) {
        this.klass = klass;
    }
}
