// Stand-in for outside code: only what this project calls.
package collect;

import java.util.ArrayList;

public class ValuesBuilder extends ArrayList<Object> {
    public ValuesBuilder(int expectedSize) {
        super(expectedSize);
    }
}
