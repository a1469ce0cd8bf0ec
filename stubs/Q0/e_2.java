// Stand-in for outside code: only what this project calls.
package Q0;

public class e_2 {
    private final int channel;
    private final G_2 data;

    public e_2(int channel, G_2 data) {
        this.channel = channel;
        this.data = data;
    }

    public int h() { return channel; }

    public G_2 z() { return data; }
}
