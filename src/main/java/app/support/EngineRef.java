/*
 * Further wrapper holding one EngineHolder, fixed at construction.
 */
package app.support;

public final class EngineRef {
    public final EngineHolder engine;

    public EngineRef(EngineHolder engine) {
        this.engine = engine;
    }
}
