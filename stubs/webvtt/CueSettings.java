// Stand-in for outside code: only what this project calls.
package webvtt;

import java.util.LinkedHashMap;
import java.util.Map;

import text.CueBuilder;

public class CueSettings {
    public CharSequence text;
    public final Map<String, String> settings = new LinkedHashMap<>();

    public CueBuilder toBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.settings.putAll(settings);
        return builder;
    }
}
