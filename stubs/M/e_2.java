// Stand-in for outside code: only what this project calls.
package M;

public class e_2 {
    public boolean c0;
    public m_2 T = new m_2();
}
