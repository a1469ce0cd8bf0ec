// Stand-in for outside code: only what this project calls.
package messages;

import channels.BinaryMessenger;
import channels.JsonMessageCodec;

public class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final JsonMessageCodec codec;
    public final Object taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, JsonMessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }
}
