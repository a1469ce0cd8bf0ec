// Stand-in for outside code: only what this project calls.
package functions;

public interface Transform {
    Object apply(Object input);
}
