// Stand-in for outside code: only what this project calls.
package menu;

public class MenuModel {}
