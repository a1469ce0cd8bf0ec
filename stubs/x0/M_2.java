// Stand-in for outside code: only what this project calls.
package x0;

public class M_2 {
    public Object a;
}
