// Stand-in for outside code: only what this project calls.
package text;

import android.text.Layout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Cue {
    public final CharSequence text;
    public final Map<String, String> settings;
    public final Layout.Alignment alignment;

    public Cue(CharSequence text, Map<String, String> settings, Layout.Alignment alignment) {
        this.text = text;
        this.settings = new LinkedHashMap<>(settings);
        this.alignment = alignment;
    }
}
