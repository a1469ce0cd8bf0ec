// Stand-in for outside code: only what this project calls.
package U0;

public interface e0_2 {
    int o(A.f_2 holder, D0.f_2 buffer, int readFlags);

    int t(long positionUs);
}
