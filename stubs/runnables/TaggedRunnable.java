// Stand-in for outside code: only what this project calls.
package runnables;

import menu.CascadingMenuInfo;
import menu.MenuBuilder;
import menu.MenuItemImpl;

public final class TaggedRunnable implements Runnable {
    public final Object owner;
    public final CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public TaggedRunnable(Object owner, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.dismissed = true;
        }
        menu.performedItem = item;
    }
}
