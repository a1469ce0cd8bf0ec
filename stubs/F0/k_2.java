// Stand-in for outside code: only what this project calls.
package F0;

public class k_2 {
}
