// Stand-in for outside code: only what this project calls.
package h3;

public class i_2 {
    public Object result;
    public boolean complete;

    public void b(Object value) {
        result = value;
        complete = true;
    }
}
