// Stand-in for outside code.
package A0;

public class K_2 {
}
