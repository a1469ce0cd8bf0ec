// Stand-in for outside code: only what this project calls.
package playback;

import app.renderer.PlayerHolder;

public class PlayerSessionHolder {
    public final PlayerHolder playerHolder;

    public PlayerSessionHolder(PlayerHolder playerHolder) {
        this.playerHolder = playerHolder;
    }
}
