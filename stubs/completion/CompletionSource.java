// Stand-in for outside code: only what this project calls.
package completion;

public class CompletionSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public void set(Object value) { result = value; complete = true; }

    public void setException(Exception e) { exception = e; complete = true; }
}
