// Stand-in for outside code: only what this project calls.
package k3;

import java.util.ArrayList;

public class X_2 extends ArrayList<Object> {
}
