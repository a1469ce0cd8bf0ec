// Stand-in for outside code: only what this project calls.
package Q0;

public class m_2 {
    public final p_2 b0;

    public m_2(p_2 stream) { this.b0 = stream; }
}
