// Stand-in for outside code: only what this project calls.
package widget;

import android.view.MenuItem;

import menu.MenuBuilder;

public interface HoverCallback {
    void removeMenuCallbacks(MenuBuilder menu, MenuItem item);
}
