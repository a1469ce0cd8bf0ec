/*
 * Owns one Player created together with the holder.
 */
package app.renderer;

public class PlayerHolder {
    public final Player player = new Player();
}
