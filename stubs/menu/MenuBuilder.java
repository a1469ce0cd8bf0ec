// Stand-in for outside code: only what this project calls.
package menu;

public class MenuBuilder {
    public MenuItemImpl performedItem;
}
