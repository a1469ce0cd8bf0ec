// Stand-in for outside code: only what this project calls.
package config;

public interface ResultListener {
    void onResult(int resultCode, Object data);

    void logDiagnostic();
}
