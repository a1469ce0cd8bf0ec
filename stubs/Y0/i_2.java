// Stand-in for outside code: only what this project calls.
package Y0;

public class i_2 {
}
