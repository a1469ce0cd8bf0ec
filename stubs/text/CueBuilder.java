// Stand-in for outside code: only what this project calls.
package text;

import android.text.Layout;

import java.util.LinkedHashMap;
import java.util.Map;

public class CueBuilder {
    public CharSequence text;
    public final Map<String, String> settings = new LinkedHashMap<>();
    public Layout.Alignment alignment;

    public Cue build() {
        return new Cue(text, settings, alignment);
    }
}
