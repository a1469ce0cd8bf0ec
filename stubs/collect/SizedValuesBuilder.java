// Stand-in for outside code: only what this project calls.
package collect;

public class SizedValuesBuilder extends ValuesBuilder {
    public SizedValuesBuilder(int expectedSize) {
        super(expectedSize);
    }
}
