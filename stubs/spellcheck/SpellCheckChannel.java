// Stand-in for outside code: only what this project calls.
package spellcheck;

import io.flutter.plugin.editing.h_2;

public class SpellCheckChannel {
    public h_2 handler;
}
