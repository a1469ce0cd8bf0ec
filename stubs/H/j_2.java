// Stand-in for outside code: only what this project calls.
package H;

public class j_2 extends camera.SurfaceListFuture {
}
