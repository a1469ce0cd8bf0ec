// Stand-in for outside code.
package U0;

public class B_2 {
}
