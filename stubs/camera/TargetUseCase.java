// Stand-in for outside code: only what this project calls.
package camera;

public class TargetUseCase {
}
