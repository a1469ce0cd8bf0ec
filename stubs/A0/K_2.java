// Stand-in for outside code: only what this project calls.
package A0;

public class K_2 {
}
