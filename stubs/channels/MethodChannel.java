// Stand-in for outside code: only what this project calls.
package channels;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final DefaultMethodCodec codec;
    public final Object taskQueue;
    public MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name, DefaultMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }
}
