/*
 * Owns one analytics EventQueue created together with the session.
 */
package app.renderer;

import app.analytics.EventQueue;

public class PlayerSession {
    public final EventQueue eventQueue = new EventQueue();
}
