/*
 * A unit of work that RequestProcessor runs by calling execute.
 */
package app.core;

public interface Request {
    void execute();
}
