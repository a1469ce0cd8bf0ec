/*
 * Holds an ordered map from keys to SurfaceOutputs, null until assigned.
 */
package app.core;

import app.collections.EntryMap;
import app.surface.SurfaceOutput;

public final class SessionHolder {
    public EntryMap<Object, SurfaceOutput> sessions;
}
