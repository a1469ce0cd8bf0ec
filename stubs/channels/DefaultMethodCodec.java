// Stand-in for outside code: only what this project calls.
package channels;

public final class DefaultMethodCodec {
    public static final DefaultMethodCodec INSTANCE = new DefaultMethodCodec();
}
