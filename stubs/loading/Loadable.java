// Stand-in for outside code: only what this project calls.
package loading;

public interface Loadable {
}
