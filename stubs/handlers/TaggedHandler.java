// Stand-in for outside code: only what this project calls.
package handlers;

import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodResult;

import reply.ResultReply;

public final class TaggedHandler implements MethodCallHandler {
    public final int kind;

    public TaggedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        ((ResultReply) result).success(null);
    }
}
