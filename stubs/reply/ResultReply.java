// Stand-in for outside code: only what this project calls.
package reply;

import channels.MethodResult;

public class ResultReply implements MethodResult {
    public Object result;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;

    public void success(Object result) {
        this.result = result;
    }

    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
    }

    public void notImplemented() {
        notImplemented = true;
    }
}
