// Stand-in for outside code: only what this project calls.
package time;

public interface TimeProvider {
    long getElapsedTime();
}
