// Stand-in for outside code: only what this project calls.
package Q0;

public class r_2 {
    public Object U;
    public m_2 W;
    public boolean o0;
    public int setupsDone;

    public void l() { setupsDone++; }
}
