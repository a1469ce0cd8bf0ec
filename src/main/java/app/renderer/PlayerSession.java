package app.renderer;

public class PlayerSession {
}
