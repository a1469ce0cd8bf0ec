// Stand-in for outside code: only what this project calls.
package widget;

import menu.MenuBuilder;
import menu.MenuItemImpl;

public interface MenuHoverListener {
    void postNextCallback(MenuBuilder menu, MenuItemImpl item);
}
