// Stand-in for outside code: only what this project calls.
package menu;

public interface MenuCallback {
    void onStateChanged(MenuModel state, boolean success);

    boolean isSupported(MenuModel state);
}
