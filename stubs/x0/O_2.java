// Stand-in for outside code.
package x0;

public enum O_2 {
    a
}
