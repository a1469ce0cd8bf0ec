// Stand-in for outside code: only what this project calls.
package errors;

public class RtspErrorSink {
    public int failures;
    public String message;
    public Throwable cause;

    public void fail(String message, Throwable cause) {
        failures++;
        this.message = message;
        this.cause = cause;
    }
}
