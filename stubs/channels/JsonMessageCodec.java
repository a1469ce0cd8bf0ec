// Stand-in for outside code: only what this project calls.
package channels;

public final class JsonMessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();
}
