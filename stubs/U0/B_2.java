// Stand-in for outside code: only what this project calls.
package U0;

public class B_2 {
}
