// Stand-in for outside code: only what this project calls.
package p2;

public interface g_2 {
}
