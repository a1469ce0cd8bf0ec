// Stand-in for outside code: only what this project calls.
package Q0;

public class G_2 {
}
