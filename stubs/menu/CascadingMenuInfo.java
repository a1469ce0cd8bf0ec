// Stand-in for outside code: only what this project calls.
package menu;

public class CascadingMenuInfo {
    public final MenuBuilder menu;
    public boolean dismissed;

    public CascadingMenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
