// Stand-in for outside code: only what this project calls.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean defaultFontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        defaultFontManagerPrefetched = true;
    }
}
