// Stand-in for outside code: only what this project calls.
package inject;

public interface InstanceProvider {
    Object get();
}
