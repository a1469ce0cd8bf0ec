// Stand-in for outside code: only what this project calls.
package frame;

public class FrameInfo {
}
