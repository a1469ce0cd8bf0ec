// Stand-in for outside code.
package F0;

public class k_2 {
}
