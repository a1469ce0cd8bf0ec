// Stand-in for outside code: only what this project calls.
package io.flutter.plugin.editing;

import collect.ValuesMap;

public class a_2 {
    public ValuesMap T;
}
