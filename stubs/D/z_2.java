// Stand-in for outside code: only what this project calls.
package D;

public interface z_2 {
    Object a();
}
