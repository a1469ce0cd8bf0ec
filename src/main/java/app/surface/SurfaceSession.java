/*
 * release closes each entry's surface in list order, then empties the list; it never touches
 * closed.
 */
package app.surface;

import java.util.ArrayList;

public final class SurfaceSession {
    public final ArrayList<SurfaceEntry> entries = new ArrayList<>();
    public boolean closed;

    public void release() {
        for (SurfaceEntry entry : entries) {
            entry.close();
        }
        entries.clear();
    }
}
