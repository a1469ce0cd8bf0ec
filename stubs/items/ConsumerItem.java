// Stand-in for outside code: only what this project calls.
package items;

public class ConsumerItem {
}
