// Stand-in for outside code: only what this project calls.
package webvtt;

import java.util.List;

public final class CueTextParser {
    public static void parseSettings(String settingsText, CueSettings settings) {
        for (String setting : settingsText.trim().split("[ \t]+")) {
            int colon = setting.indexOf(':');
            if (colon > 0) {
                settings.settings.put(setting.substring(0, colon), setting.substring(colon + 1));
            }
        }
    }

    public static CharSequence parseText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
