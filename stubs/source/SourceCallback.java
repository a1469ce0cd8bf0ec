// Stand-in for outside code: only what this project calls.
package source;

public interface SourceCallback {
    void onIdle();

    void onCompleted();
}
