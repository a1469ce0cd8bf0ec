// Stand-in for outside code: only what this project calls.
package io.flutter.plugin.editing;

import reply.ResultReply;

public interface h_2 {
    void a(String text, String locale, ResultReply result);
}
