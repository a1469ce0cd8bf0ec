// Stand-in for outside code: only what this project calls.
package o2;

public class i_2 {
    public final String a;

    public i_2(String backendName) { this.a = backendName; }
}
