// Stand-in for outside code: only what this project calls.
package clocks;

public class WallClock {
    public final int kind;

    public WallClock(int kind) { this.kind = kind; }
}
