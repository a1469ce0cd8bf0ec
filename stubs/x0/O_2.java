// Stand-in for outside code: only what this project calls.
package x0;

public enum O_2 {
    a
}
